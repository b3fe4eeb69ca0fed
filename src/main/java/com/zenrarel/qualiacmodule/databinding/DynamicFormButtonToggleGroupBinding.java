/*
 * Wraps the dynamic_form_button_toggle_group layout, whose root is itself a
 * MaterialButtonToggleGroup. inflate creates the view and always routes through bind, which casts
 * the root and stores it both as the root and as the named field. No values are bound, so nothing
 * is updated after creation.
 */
package com.zenrarel.qualiacmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.zenrarel.qualiacmodule.R;

public final class DynamicFormButtonToggleGroupBinding implements ViewBinding {
  @NonNull
  private final MaterialButtonToggleGroup rootView;

  @NonNull
  public final MaterialButtonToggleGroup dynamicFormButtonToggleGroup;

  private DynamicFormButtonToggleGroupBinding(@NonNull MaterialButtonToggleGroup rootView,
      @NonNull MaterialButtonToggleGroup dynamicFormButtonToggleGroup) {
    this.rootView = rootView;
    this.dynamicFormButtonToggleGroup = dynamicFormButtonToggleGroup;
  }

  @Override
  @NonNull
  public MaterialButtonToggleGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicFormButtonToggleGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicFormButtonToggleGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the new root rather than the parent, so bind
    // always receives the toggle group itself.
    View root = inflater.inflate(R.layout.dynamic_form_button_toggle_group, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicFormButtonToggleGroupBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced when the code runs, so a null view is rejected here explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the toggle group itself, so both fields refer to the same object. A root of any
    // other view type throws ClassCastException.
    MaterialButtonToggleGroup dynamicFormButtonToggleGroup = (MaterialButtonToggleGroup) rootView;

    return new DynamicFormButtonToggleGroupBinding((MaterialButtonToggleGroup) rootView, dynamicFormButtonToggleGroup);
  }
}
