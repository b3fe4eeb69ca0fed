/*
 * Wraps the activity_expense_report_edition layout and gives typed access to its validate button,
 * its form container, its root ConstraintLayout and the included toolbar. The inflate overloads
 * inflate the layout and pass the root to bind. bind can also be called directly on a view that
 * already holds this layout. bind looks up each required child by id and throws a
 * NullPointerException naming the first id it cannot find, so an instance exists only when every
 * required view was found.
 */
package com.zenrarel.qdf.expensereports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrarel.qdf.expensereports.R;
import com.zenrarel.qualiacmodule.databinding.ToolBarBinding;

public final class ActivityExpenseReportEditionBinding implements ViewBinding {
  /**
   * This is the same object as expenseReportEditionLayout, because bind passes the root view for
   * both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button activityExpenseReportEditionBtnValidate;

  @NonNull
  public final FrameLayout activityExpenseReportEditionFrameLayoutForm;

  @NonNull
  public final ConstraintLayout expenseReportEditionLayout;

  @NonNull
  public final ToolBarBinding toolActivityExpenseReportEdition;

  private ActivityExpenseReportEditionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button activityExpenseReportEditionBtnValidate,
      @NonNull FrameLayout activityExpenseReportEditionFrameLayoutForm,
      @NonNull ConstraintLayout expenseReportEditionLayout,
      @NonNull ToolBarBinding toolActivityExpenseReportEdition) {
    this.rootView = rootView;
    this.activityExpenseReportEditionBtnValidate = activityExpenseReportEditionBtnValidate;
    this.activityExpenseReportEditionFrameLayoutForm = activityExpenseReportEditionFrameLayoutForm;
    this.expenseReportEditionLayout = expenseReportEditionLayout;
    this.toolActivityExpenseReportEdition = toolActivityExpenseReportEdition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExpenseReportEditionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpenseReportEditionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater take layout params from it
    // without adding the view, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_expense_report_edition, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExpenseReportEditionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name below.
    int id;
    missingId: {
      id = R.id.activity_expense_report_edition_btn_validate;
      Button activityExpenseReportEditionBtnValidate = ViewBindings.findChildViewById(rootView, id);
      if (activityExpenseReportEditionBtnValidate == null) {
        break missingId;
      }

      id = R.id.activity_expense_report_edition_frame_layout_form;
      FrameLayout activityExpenseReportEditionFrameLayoutForm = ViewBindings.findChildViewById(rootView, id);
      if (activityExpenseReportEditionFrameLayoutForm == null) {
        break missingId;
      }

      // The root is itself this view, so it needs no lookup, and a root of any other type fails
      // here with ClassCastException.
      ConstraintLayout expenseReportEditionLayout = (ConstraintLayout) rootView;

      id = R.id.tool_activity_expense_report_edition;
      View toolActivityExpenseReportEdition = ViewBindings.findChildViewById(rootView, id);
      if (toolActivityExpenseReportEdition == null) {
        break missingId;
      }
      // This line is reached only after the include was found, so ToolBarBinding.bind receives a
      // non-null view.
      ToolBarBinding binding_toolActivityExpenseReportEdition = ToolBarBinding.bind(toolActivityExpenseReportEdition);

      return new ActivityExpenseReportEditionBinding((ConstraintLayout) rootView,
          activityExpenseReportEditionBtnValidate, activityExpenseReportEditionFrameLayoutForm,
          expenseReportEditionLayout, binding_toolActivityExpenseReportEdition);
    }
    // Reached only through a break, with id still holding the lookup that returned null; a layout
    // without the form FrameLayout, for example, stops at the second lookup and reports that
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
