/*
 * View binding for the add-expense-report layout, exposing its validate button, form container,
 * root constraint layout and included toolbar. inflate always inflates without attaching, adds the
 * root to the parent itself when asked, and hands the view to bind. bind looks up each required
 * child by id in turn, and the first one missing raises a NullPointerException naming that id's
 * resource. Otherwise the binding is built with the toolbar wrapped in its own ToolBarBinding.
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

public final class ActivityAddExpenseReportBinding implements ViewBinding {
    @NonNull
    public final Button activityAddExpenseReportBtnValidate;
    @NonNull
    public final FrameLayout activityAddExpenseReportFrameLayoutForm;
    @NonNull
    public final ConstraintLayout addExpenseReportLayoutId;
    /**
     * rootView and addExpenseReportLayoutId are the same view, because bind passes the root cast
     * to ConstraintLayout for both.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ToolBarBinding toolActivityAddExpenseReport;

    private ActivityAddExpenseReportBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull Button activityAddExpenseReportBtnValidate, @NonNull FrameLayout activityAddExpenseReportFrameLayoutForm,
                                            @NonNull ConstraintLayout addExpenseReportLayoutId, @NonNull ToolBarBinding toolActivityAddExpenseReport) {
        this.rootView = rootView;
        this.activityAddExpenseReportBtnValidate = activityAddExpenseReportBtnValidate;
        this.activityAddExpenseReportFrameLayoutForm = activityAddExpenseReportFrameLayoutForm;
        this.addExpenseReportLayoutId = addExpenseReportLayoutId;
        this.toolActivityAddExpenseReport = toolActivityAddExpenseReport;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddExpenseReportBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the root receives no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddExpenseReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout root rather than the parent, which bind
        // needs; the attachment is done just below instead.
        View root = inflater.inflate(R.layout.activity_add_expense_report, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddExpenseReportBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: each failed lookup breaks out with id still holding the missing view's
        // id, which the code after the block reports.
        missingId: {
            id = R.id.activity_add_expense_report_btn_validate;
            Button activityAddExpenseReportBtnValidate = ViewBindings.findChildViewById(rootView, id);
            if (activityAddExpenseReportBtnValidate == null) {
                break missingId;
            }

            id = R.id.activity_add_expense_report_frame_layout_form;
            FrameLayout activityAddExpenseReportFrameLayoutForm = ViewBindings.findChildViewById(rootView, id);
            if (activityAddExpenseReportFrameLayoutForm == null) {
                break missingId;
            }

            // The root needs no lookup; the cast requires the layout's root element to be a
            // ConstraintLayout.
            ConstraintLayout addExpenseReportLayoutId = (ConstraintLayout) rootView;

            id = R.id.tool_activity_add_expense_report;
            View toolActivityAddExpenseReport = ViewBindings.findChildViewById(rootView, id);
            if (toolActivityAddExpenseReport == null) {
                break missingId;
            }
            // The included toolbar's root view is wrapped in its own binding so its children are
            // reachable through it.
            ToolBarBinding binding_toolActivityAddExpenseReport = ToolBarBinding.bind(toolActivityAddExpenseReport);

            return new ActivityAddExpenseReportBinding((ConstraintLayout) rootView, activityAddExpenseReportBtnValidate,
                    activityAddExpenseReportFrameLayoutForm, addExpenseReportLayoutId,
                    binding_toolActivityAddExpenseReport);
        }
        // Reached only after a lookup failed; for example, a missing form container yields a
        // message with the resource name of activity_add_expense_report_frame_layout_form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
