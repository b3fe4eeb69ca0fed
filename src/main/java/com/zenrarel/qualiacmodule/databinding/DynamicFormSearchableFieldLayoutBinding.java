/*
 * Holds the two required children of dynamic_form_searchable_field_layout, an AutoCompleteTextView
 * and a TextInputLayout, under a ConstraintLayout root. inflate creates the tree unattached, adds
 * it to the parent on request and passes it to bind. bind resolves each child by id in turn and
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.zenrarel.qualiacmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.zenrarel.qualiacmodule.R;

public final class DynamicFormSearchableFieldLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoCompleteTextView dynamicFormSearchableFieldAutoCompleteTextView;

  @NonNull
  public final TextInputLayout dynamicFormSearchableFieldTextInput;

  private DynamicFormSearchableFieldLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoCompleteTextView dynamicFormSearchableFieldAutoCompleteTextView,
      @NonNull TextInputLayout dynamicFormSearchableFieldTextInput) {
    this.rootView = rootView;
    this.dynamicFormSearchableFieldAutoCompleteTextView = dynamicFormSearchableFieldAutoCompleteTextView;
    this.dynamicFormSearchableFieldTextInput = dynamicFormSearchableFieldTextInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicFormSearchableFieldLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicFormSearchableFieldLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. When attachToParent is true the root is added afterwards, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.dynamic_form_searchable_field_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicFormSearchableFieldLayoutBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource id reported in the exception.
    int id;
    missingId: {
      // id is reassigned before each lookup so that after a break it names the view that was
      // missing. The text field is checked before the input layout.
      id = R.id.dynamic_form_searchable_field_auto_complete_text_view;
      AutoCompleteTextView dynamicFormSearchableFieldAutoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (dynamicFormSearchableFieldAutoCompleteTextView == null) {
        break missingId;
      }

      id = R.id.dynamic_form_searchable_field_text_input;
      // findChildViewById searches the views below rootView, not rootView itself.
      TextInputLayout dynamicFormSearchableFieldTextInput = ViewBindings.findChildViewById(rootView, id);
      if (dynamicFormSearchableFieldTextInput == null) {
        break missingId;
      }

      // Reached only when both lookups succeed.
      return new DynamicFormSearchableFieldLayoutBinding((ConstraintLayout) rootView,
          dynamicFormSearchableFieldAutoCompleteTextView, dynamicFormSearchableFieldTextInput);
    }
    // Example: if only the input layout is absent, id holds
    // R.id.dynamic_form_searchable_field_text_input and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
