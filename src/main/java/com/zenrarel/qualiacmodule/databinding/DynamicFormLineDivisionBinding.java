/*
 * Holds the views of dynamic_form_line_division: a ConstraintLayout root and one required child
 * view. inflate builds the tree unattached, adds it to the parent on request, then passes it to
 * bind. bind looks up the child by id and throws at once if it is absent.
 */
package com.zenrarel.qualiacmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrarel.qualiacmodule.R;

public final class DynamicFormLineDivisionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dynamicFormLineDivision;

  private DynamicFormLineDivisionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dynamicFormLineDivision) {
    this.rootView = rootView;
    this.dynamicFormLineDivision = dynamicFormLineDivision;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicFormLineDivisionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicFormLineDivisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. When attachToParent is true the root is added afterwards, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.dynamic_form_line_division, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicFormLineDivisionBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource id reported in the exception.
    int id;
    // The labeled block lets a failed lookup break out to a single error path below.
    missingId: {
      id = R.id.dynamic_form_line_division;
      View dynamicFormLineDivision = ViewBindings.findChildViewById(rootView, id);
      if (dynamicFormLineDivision == null) {
        break missingId;
      }

      // Reached only when the child was found. The cast requires the layout's top view to be a
      // ConstraintLayout.
      return new DynamicFormLineDivisionBinding((ConstraintLayout) rootView, dynamicFormLineDivision);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
