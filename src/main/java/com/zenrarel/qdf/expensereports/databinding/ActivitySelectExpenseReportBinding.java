/*
 * Wraps the activity_select_expense_report layout and gives typed access to its two
 * MaterialButtons, the LinearLayout that holds them, the EmptyRecyclerView, the root
 * ConstraintLayout and the included toolbar. The inflate overloads inflate the layout and pass the
 * root to bind. bind looks up the five child views in a fixed order and builds the binding only if
 * all of them are present. Otherwise it throws a NullPointerException naming the first one it did
 * not find.
 */
package com.zenrarel.qdf.expensereports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zenrarel.qdf.expensereports.R;
import com.zenrarel.qualiacmodule.databinding.ToolBarBinding;
import com.zenrarel.qualiacmodule.ui.EmptyRecyclerView;

public final class ActivitySelectExpenseReportBinding implements ViewBinding {
  /**
   * This is the same object as selectExpenseReportLayout, because bind stores the root view in
   * both fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton selectExpenseReportBtnNewExpense;

  @NonNull
  public final MaterialButton selectExpenseReportBtnValidate;

  @NonNull
  public final LinearLayout selectExpenseReportButtonsLayout;

  @NonNull
  public final ConstraintLayout selectExpenseReportLayout;

  @NonNull
  public final EmptyRecyclerView selectExpenseReportRecycler;

  /**
   * Holds the binding returned by ToolBarBinding.bind for the included toolbar view.
   */
  @NonNull
  public final ToolBarBinding toolSelectExpenseReport;

  private ActivitySelectExpenseReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton selectExpenseReportBtnNewExpense,
      @NonNull MaterialButton selectExpenseReportBtnValidate,
      @NonNull LinearLayout selectExpenseReportButtonsLayout,
      @NonNull ConstraintLayout selectExpenseReportLayout,
      @NonNull EmptyRecyclerView selectExpenseReportRecycler,
      @NonNull ToolBarBinding toolSelectExpenseReport) {
    this.rootView = rootView;
    this.selectExpenseReportBtnNewExpense = selectExpenseReportBtnNewExpense;
    this.selectExpenseReportBtnValidate = selectExpenseReportBtnValidate;
    this.selectExpenseReportButtonsLayout = selectExpenseReportButtonsLayout;
    this.selectExpenseReportLayout = selectExpenseReportLayout;
    this.selectExpenseReportRecycler = selectExpenseReportRecycler;
    this.toolSelectExpenseReport = toolSelectExpenseReport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectExpenseReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectExpenseReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only takes layout params from the parent, and the view
    // is added separately below.
    View root = inflater.inflate(R.layout.activity_select_expense_report, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectExpenseReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name below.
    int id;
    missingId: {
      // The lookups run in this order: new-expense button, validate button, buttons layout,
      // recycler, toolbar. If both the recycler and the toolbar are missing, only the recycler's
      // id is reported.
      id = R.id.select_expense_report_btn_new_expense;
      MaterialButton selectExpenseReportBtnNewExpense = ViewBindings.findChildViewById(rootView, id);
      if (selectExpenseReportBtnNewExpense == null) {
        break missingId;
      }

      id = R.id.select_expense_report_btn_validate;
      MaterialButton selectExpenseReportBtnValidate = ViewBindings.findChildViewById(rootView, id);
      if (selectExpenseReportBtnValidate == null) {
        break missingId;
      }

      id = R.id.select_expense_report_buttons_layout;
      // findChildViewById searches under rootView for this id and returns null when no view has
      // it, which leads to the break.
      LinearLayout selectExpenseReportButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectExpenseReportButtonsLayout == null) {
        break missingId;
      }

      // The root needs no lookup, and a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout selectExpenseReportLayout = (ConstraintLayout) rootView;

      id = R.id.select_expense_report_recycler;
      EmptyRecyclerView selectExpenseReportRecycler = ViewBindings.findChildViewById(rootView, id);
      if (selectExpenseReportRecycler == null) {
        break missingId;
      }

      id = R.id.tool_select_expense_report;
      View toolSelectExpenseReport = ViewBindings.findChildViewById(rootView, id);
      if (toolSelectExpenseReport == null) {
        break missingId;
      }
      // This line is reached only when the include was found, so bind never receives null here.
      ToolBarBinding binding_toolSelectExpenseReport = ToolBarBinding.bind(toolSelectExpenseReport);

      return new ActivitySelectExpenseReportBinding((ConstraintLayout) rootView,
          selectExpenseReportBtnNewExpense, selectExpenseReportBtnValidate,
          selectExpenseReportButtonsLayout, selectExpenseReportLayout,
          selectExpenseReportRecycler, binding_toolSelectExpenseReport);
    }
    // Reached only through a break, with id holding the lookup that failed; getResourceName turns
    // it into the readable resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
