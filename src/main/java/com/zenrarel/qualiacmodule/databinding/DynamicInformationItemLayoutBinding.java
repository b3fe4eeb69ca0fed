/*
 * Holds typed references to the three views of the dynamic_information_item_layout layout: a
 * bottom divider, a key text view and a value text view under a ConstraintLayout root. The inflate
 * overloads build the tree and hand its root to bind. bind resolves each child by id and either
 * returns the holder or throws, naming the first missing id. The holder keeps no other state.
 */
package com.zenrarel.qualiacmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrarel.qualiacmodule.R;

public final class DynamicInformationItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dynamicInformationBottomDivider;

  @NonNull
  public final TextView dynamicInformationKey;

  @NonNull
  public final TextView dynamicInformationValue;

  private DynamicInformationItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dynamicInformationBottomDivider, @NonNull TextView dynamicInformationKey,
      @NonNull TextView dynamicInformationValue) {
    this.rootView = rootView;
    this.dynamicInformationBottomDivider = dynamicInformationBottomDivider;
    this.dynamicInformationKey = dynamicInformationKey;
    this.dynamicInformationValue = dynamicInformationValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicInformationItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicInformationItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the layout's own root is returned and can be bound. parent must
    // be non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.dynamic_information_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicInformationItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order, divider first; the first null breaks out with id set to that
    // view's id.
    missingId: {
      id = R.id.dynamic_information_bottom_divider;
      View dynamicInformationBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (dynamicInformationBottomDivider == null) {
        break missingId;
      }

      id = R.id.dynamic_information_key;
      TextView dynamicInformationKey = ViewBindings.findChildViewById(rootView, id);
      if (dynamicInformationKey == null) {
        break missingId;
      }

      id = R.id.dynamic_information_value;
      TextView dynamicInformationValue = ViewBindings.findChildViewById(rootView, id);
      if (dynamicInformationValue == null) {
        break missingId;
      }

      // The bound view must be a ConstraintLayout, or the cast throws ClassCastException.
      return new DynamicInformationItemLayoutBinding((ConstraintLayout) rootView,
          dynamicInformationBottomDivider, dynamicInformationKey, dynamicInformationValue);
    }
    // Reached only after a failed lookup; a missing value view is reported as ending in
    // id/dynamic_information_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
