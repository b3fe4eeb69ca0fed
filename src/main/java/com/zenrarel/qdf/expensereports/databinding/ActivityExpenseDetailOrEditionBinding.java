/*
 * View binding for the expense detail-or-edition layout: next and validate buttons, containers for
 * the guest form, main form and picture zone, a linear layout holding fragments, the root
 * constraint layout and the included toolbar. inflate always inflates without attaching so it gets
 * the layout root back, adds it to the parent when asked, then binds it. bind resolves the six
 * child views and the toolbar by id in a fixed order inside a labeled block. The first missing
 * view ends the block with its id kept and leads to a NullPointerException naming that resource.
 * On success every field is non-null, and the root serves both as rootView and as
 * expenseDetailOrEditionLayoutId.
 */
package com.zenrarel.qdf.expensereports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrarel.qdf.expensereports.R;
import com.zenrarel.qualiacmodule.databinding.ToolBarBinding;

public final class ActivityExpenseDetailOrEditionBinding implements ViewBinding {
    /**
     * Fields are final and set once by the private constructor, so a binding's views never change;
     * a newly inflated layout needs a new bind call.
     */
    @NonNull
    public final Button activityExpenseDetailOrEditionBtnNext;
    @NonNull
    public final Button activityExpenseDetailOrEditionBtnValidate;
    @NonNull
    public final FrameLayout activityExpenseDetailOrEditionFrameGuestForm;
    @NonNull
    public final FrameLayout activityExpenseDetailOrEditionFrameLayoutForm;
    @NonNull
    public final FrameLayout activityExpenseDetailOrEditionFrameLayoutPictureZone;
    /**
     * findChildViewById is generic, so the found view is cast on assignment in bind; the fragments
     * container in the layout must be a LinearLayout.
     */
    @NonNull
    public final LinearLayout activityExpenseDetailOrEditionLayoutFragments;
    @NonNull
    public final ConstraintLayout expenseDetailOrEditionLayoutId;
    /**
     * Private root returned by getRoot; it is the same view as expenseDetailOrEditionLayoutId.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ToolBarBinding toolActivityExpenseDetailOrEdition;

    /**
     * Called only from bind, after every lookup has succeeded.
     */
    private ActivityExpenseDetailOrEditionBinding(@NonNull ConstraintLayout rootView,
                                                  @NonNull Button activityExpenseDetailOrEditionBtnNext,
                                                  @NonNull Button activityExpenseDetailOrEditionBtnValidate,
                                                  @NonNull FrameLayout activityExpenseDetailOrEditionFrameGuestForm,
                                                  @NonNull FrameLayout activityExpenseDetailOrEditionFrameLayoutForm,
                                                  @NonNull FrameLayout activityExpenseDetailOrEditionFrameLayoutPictureZone,
                                                  @NonNull LinearLayout activityExpenseDetailOrEditionLayoutFragments,
                                                  @NonNull ConstraintLayout expenseDetailOrEditionLayoutId,
                                                  @NonNull ToolBarBinding toolActivityExpenseDetailOrEdition) {
        this.rootView = rootView;
        this.activityExpenseDetailOrEditionBtnNext = activityExpenseDetailOrEditionBtnNext;
        this.activityExpenseDetailOrEditionBtnValidate = activityExpenseDetailOrEditionBtnValidate;
        this.activityExpenseDetailOrEditionFrameGuestForm = activityExpenseDetailOrEditionFrameGuestForm;
        this.activityExpenseDetailOrEditionFrameLayoutForm = activityExpenseDetailOrEditionFrameLayoutForm;
        this.activityExpenseDetailOrEditionFrameLayoutPictureZone = activityExpenseDetailOrEditionFrameLayoutPictureZone;
        this.activityExpenseDetailOrEditionLayoutFragments = activityExpenseDetailOrEditionLayoutFragments;
        this.expenseDetailOrEditionLayoutId = expenseDetailOrEditionLayoutId;
        this.toolActivityExpenseDetailOrEdition = toolActivityExpenseDetailOrEdition;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The view to use as an activity's content view or a fragment's view.
        return rootView;
    }

    @NonNull
    public static ActivityExpenseDetailOrEditionBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityExpenseDetailOrEditionBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here, because attaching is false, so the call
        // returns the layout root.
        View root = inflater.inflate(R.layout.activity_expense_detail_or_edition, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        // bind throws if the inflated layout lacks any required id.
        return bind(root);
    }

    @NonNull
    public static ActivityExpenseDetailOrEditionBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in this order: next button, validate button, guest form, form, picture zone,
        // fragments container, toolbar. The first null breaks out with id still set to that view's
        // id.
        missingId: {
            id = R.id.activity_expense_detail_or_edition_btn_next;
            Button activityExpenseDetailOrEditionBtnNext = ViewBindings.findChildViewById(rootView, id);
            if (activityExpenseDetailOrEditionBtnNext == null) {
                break missingId;
            }

            id = R.id.activity_expense_detail_or_edition_btn_validate;
            Button activityExpenseDetailOrEditionBtnValidate = ViewBindings.findChildViewById(rootView, id);
            if (activityExpenseDetailOrEditionBtnValidate == null) {
                break missingId;
            }

            id = R.id.activity_expense_detail_or_edition_frame_guest_form;
            // The guest form container is required; a layout without it makes bind throw instead
            // of returning a binding with a null field.
            FrameLayout activityExpenseDetailOrEditionFrameGuestForm = ViewBindings.findChildViewById(rootView, id);
            if (activityExpenseDetailOrEditionFrameGuestForm == null) {
                break missingId;
            }

            id = R.id.activity_expense_detail_or_edition_frame_layout_form;
            FrameLayout activityExpenseDetailOrEditionFrameLayoutForm = ViewBindings.findChildViewById(rootView, id);
            if (activityExpenseDetailOrEditionFrameLayoutForm == null) {
                break missingId;
            }

            id = R.id.activity_expense_detail_or_edition_frame_layout_picture_zone;
            FrameLayout activityExpenseDetailOrEditionFrameLayoutPictureZone = ViewBindings.findChildViewById(rootView, id);
            if (activityExpenseDetailOrEditionFrameLayoutPictureZone == null) {
                break missingId;
            }

            id = R.id.activity_expense_detail_or_edition_layout_fragments;
            LinearLayout activityExpenseDetailOrEditionLayoutFragments = ViewBindings.findChildViewById(rootView, id);
            if (activityExpenseDetailOrEditionLayoutFragments == null) {
                break missingId;
            }

            // No lookup is needed for this view because it is the root itself, cast to
            // ConstraintLayout.
            ConstraintLayout expenseDetailOrEditionLayoutId = (ConstraintLayout) rootView;

            id = R.id.tool_activity_expense_detail_or_edition;
            View toolActivityExpenseDetailOrEdition = ViewBindings.findChildViewById(rootView, id);
            if (toolActivityExpenseDetailOrEdition == null) {
                break missingId;
            }
            // The included toolbar's root is wrapped in its own binding so its children are
            // reachable.
            ToolBarBinding binding_toolActivityExpenseDetailOrEdition = ToolBarBinding.bind(toolActivityExpenseDetailOrEdition);

            return new ActivityExpenseDetailOrEditionBinding((ConstraintLayout) rootView,
                    activityExpenseDetailOrEditionBtnNext, activityExpenseDetailOrEditionBtnValidate,
                    activityExpenseDetailOrEditionFrameGuestForm, activityExpenseDetailOrEditionFrameLayoutForm,
                    activityExpenseDetailOrEditionFrameLayoutPictureZone, activityExpenseDetailOrEditionLayoutFragments,
                    expenseDetailOrEditionLayoutId, binding_toolActivityExpenseDetailOrEdition);
        }
        // For example, if only the picture zone is absent, the first four lookups succeed and id
        // stays activity_expense_detail_or_edition_frame_layout_picture_zone, so the message names
        // that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
