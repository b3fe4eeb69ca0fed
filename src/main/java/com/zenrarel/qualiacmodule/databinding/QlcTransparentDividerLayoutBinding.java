/*
 * Wraps qlc_transparent_divider_layout, whose root is a plain View that is also exposed as
 * qlcTransparentDividerLayoutId. inflate builds it and bind wraps it. Unlike the other single-view
 * bindings, the cast to View cannot fail, so a null root is the only input rejected.
 */
package com.zenrarel.qualiacmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenrarel.qualiacmodule.R;

public final class QlcTransparentDividerLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View qlcTransparentDividerLayoutId;

  private QlcTransparentDividerLayoutBinding(@NonNull View rootView,
      @NonNull View qlcTransparentDividerLayoutId) {
    this.rootView = rootView;
    this.qlcTransparentDividerLayoutId = qlcTransparentDividerLayoutId;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QlcTransparentDividerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QlcTransparentDividerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the divider view, not the parent, is returned.
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.qlc_transparent_divider_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QlcTransparentDividerLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rootView and this field end up holding the same View.
    View qlcTransparentDividerLayoutId = (View) rootView;

    return new QlcTransparentDividerLayoutBinding((View) rootView, qlcTransparentDividerLayoutId);
  }
}
