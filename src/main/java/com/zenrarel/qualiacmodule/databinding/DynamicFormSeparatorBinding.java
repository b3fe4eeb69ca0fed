/*
 * Binds dynamic_form_separator, a LinearLayout root with three required child views for the top,
 * center and bottom parts. inflate produces the tree unattached, attaches it on request and calls
 * bind. bind checks the children in bottom, center, top order and throws a NullPointerException
 * naming the first one missing.
 */
package com.zenrarel.qualiacmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrarel.qualiacmodule.R;

public final class DynamicFormSeparatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three part views are typed as plain View, so callers get no widget-specific methods on
   * them.
   */
  @NonNull
  public final View dynamicFormSeparatorBottom;

  @NonNull
  public final View dynamicFormSeparatorCenter;

  @NonNull
  public final View dynamicFormSeparatorTop;

  private DynamicFormSeparatorBinding(@NonNull LinearLayout rootView,
      @NonNull View dynamicFormSeparatorBottom, @NonNull View dynamicFormSeparatorCenter,
      @NonNull View dynamicFormSeparatorTop) {
    this.rootView = rootView;
    this.dynamicFormSeparatorBottom = dynamicFormSeparatorBottom;
    this.dynamicFormSeparatorCenter = dynamicFormSeparatorCenter;
    this.dynamicFormSeparatorTop = dynamicFormSeparatorTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicFormSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicFormSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. When attachToParent is true the root is added afterwards, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.dynamic_form_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicFormSeparatorBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource id reported in the exception.
    int id;
    missingId: {
      // The lookup order matters only for which id the error reports: if both the bottom and top
      // views are missing, the message names bottom.
      id = R.id.dynamic_form_separator_bottom;
      View dynamicFormSeparatorBottom = ViewBindings.findChildViewById(rootView, id);
      if (dynamicFormSeparatorBottom == null) {
        break missingId;
      }

      id = R.id.dynamic_form_separator_center;
      View dynamicFormSeparatorCenter = ViewBindings.findChildViewById(rootView, id);
      if (dynamicFormSeparatorCenter == null) {
        break missingId;
      }

      id = R.id.dynamic_form_separator_top;
      View dynamicFormSeparatorTop = ViewBindings.findChildViewById(rootView, id);
      if (dynamicFormSeparatorTop == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException after all three
      // lookups have succeeded.
      return new DynamicFormSeparatorBinding((LinearLayout) rootView, dynamicFormSeparatorBottom,
          dynamicFormSeparatorCenter, dynamicFormSeparatorTop);
    }
    // getResourceName gives the package:type/name form of whichever id failed last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
