/*
 * Holds typed references to the three views of the dynamic_form_text_input_layout layout: an edit
 * text, the input layout around it and an end image button, all under a ConstraintLayout root.
 * Both inflate overloads build the view tree and pass its root to bind. bind looks up each child
 * by id and either builds the holder or throws, naming the first id it could not find. The holder
 * keeps no other state, so a new instance is needed for each inflated view tree.
 */
package com.zenrarel.qualiacmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zenrarel.qualiacmodule.R;

public final class DynamicFormTextInputLayoutBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as the ConstraintLayout itself rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText dynamicFormEditText;

  @NonNull
  public final TextInputLayout dynamicFormTextInputLayout;

  @NonNull
  public final AppCompatImageButton dynamicFormTextInputLayoutEndButton;

  private DynamicFormTextInputLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText dynamicFormEditText,
      @NonNull TextInputLayout dynamicFormTextInputLayout,
      @NonNull AppCompatImageButton dynamicFormTextInputLayoutEndButton) {
    this.rootView = rootView;
    this.dynamicFormEditText = dynamicFormEditText;
    this.dynamicFormTextInputLayout = dynamicFormTextInputLayout;
    this.dynamicFormTextInputLayoutEndButton = dynamicFormTextInputLayoutEndButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicFormTextInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root gets no layout params from a parent
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicFormTextInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false so the returned view is the layout's own root, which bind
    // needs. Attaching is done by hand below, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.dynamic_form_text_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicFormTextInputLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be reported by name.
    int id;
    // Success returns from inside this labeled block, so the code after it runs only when a lookup
    // failed. At that point id still holds the id of the view that was not found.
    missingId: {
      id = R.id.dynamic_form_edit_text;
      TextInputEditText dynamicFormEditText = ViewBindings.findChildViewById(rootView, id);
      if (dynamicFormEditText == null) {
        break missingId;
      }

      id = R.id.dynamic_form_text_input_layout;
      TextInputLayout dynamicFormTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (dynamicFormTextInputLayout == null) {
        break missingId;
      }

      id = R.id.dynamic_form_text_input_layout_end_button;
      AppCompatImageButton dynamicFormTextInputLayoutEndButton = ViewBindings.findChildViewById(rootView, id);
      if (dynamicFormTextInputLayoutEndButton == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DynamicFormTextInputLayoutBinding((ConstraintLayout) rootView, dynamicFormEditText,
          dynamicFormTextInputLayout, dynamicFormTextInputLayoutEndButton);
    }
    // getResourceName gives the package:type/entry form, so a missing end button is reported as
    // ending in id/dynamic_form_text_input_layout_end_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
