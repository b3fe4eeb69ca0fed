/*
 * Wraps the root view of qlc_divider_layout; no view other than the root is referenced. Both
 * inflate overloads inflate without attaching, add the root to the parent only if asked, and then
 * pass it to bind.
 */
package com.zenrarel.qualiacmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenrarel.qualiacmodule.R;

public final class QlcDividerLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private QlcDividerLayoutBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QlcDividerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QlcDividerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the inflated root rather than the parent. If
    // attachToParent is true and the parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.qlc_divider_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QlcDividerLayoutBinding bind(@NonNull View rootView) {
    // The explicit check names the argument in the exception message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new QlcDividerLayoutBinding(rootView);
  }
}
