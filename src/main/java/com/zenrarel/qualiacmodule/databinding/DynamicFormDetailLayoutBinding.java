/*
 * Wraps the dynamic_form_detail_layout layout, whose root is a LinearLayout. inflate creates the
 * view and routes through bind, which casts that root and exposes it both through getRoot and
 * through the named field. No values are bound.
 */
package com.zenrarel.qualiacmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenrarel.qualiacmodule.R;

public final class DynamicFormDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dynamicFormDetailLinearLayout;

  private DynamicFormDetailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dynamicFormDetailLinearLayout) {
    this.rootView = rootView;
    this.dynamicFormDetailLinearLayout = dynamicFormDetailLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicFormDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicFormDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the new root, which is then added to parent only
    // on request. With a null parent and true, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dynamic_form_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicFormDetailLayoutBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced when the code runs, so a null view is rejected here explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    LinearLayout dynamicFormDetailLinearLayout = (LinearLayout) rootView;

    return new DynamicFormDetailLayoutBinding((LinearLayout) rootView, dynamicFormDetailLinearLayout);
  }
}
