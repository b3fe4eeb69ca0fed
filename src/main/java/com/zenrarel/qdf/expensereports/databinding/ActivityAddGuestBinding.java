/*
 * View binding for the add-guest layout, holding the add button, form container, root constraint
 * layout and included toolbar binding. inflate inflates unattached, optionally adds the root to
 * the parent, then calls bind. bind checks the button, form and toolbar ids in that order and
 * throws a NullPointerException naming the first one it cannot find.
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

public final class ActivityAddGuestBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout activityAddGuestLayoutView;
    @NonNull
    public final Button addGuestAddButton;
    @NonNull
    public final FrameLayout addGuestLayoutForm;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ToolBarBinding toolAddGuest;

    private ActivityAddGuestBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull ConstraintLayout activityAddGuestLayoutView, @NonNull Button addGuestAddButton,
                                    @NonNull FrameLayout addGuestLayoutForm, @NonNull ToolBarBinding toolAddGuest) {
        this.rootView = rootView;
        this.activityAddGuestLayoutView = activityAddGuestLayoutView;
        this.addGuestAddButton = addGuestAddButton;
        this.addGuestLayoutForm = addGuestLayoutForm;
        this.toolAddGuest = toolAddGuest;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddGuestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddGuestBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout root itself, which bind requires;
        // attaching happens just below.
        View root = inflater.inflate(R.layout.activity_add_guest, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddGuestBinding bind(@NonNull View rootView) {
        // The root cast runs before any lookup, so a root that is not a ConstraintLayout fails
        // with ClassCastException rather than the missing-id exception.
        ConstraintLayout activityAddGuestLayoutView = (ConstraintLayout) rootView;

        int id;
        // Each break leaves id set to the view that was not found, for the message built after the
        // block.
        missingId: {
            id = R.id.add_guest_add_button;
            Button addGuestAddButton = ViewBindings.findChildViewById(rootView, id);
            if (addGuestAddButton == null) {
                break missingId;
            }

            id = R.id.add_guest_layout_form;
            FrameLayout addGuestLayoutForm = ViewBindings.findChildViewById(rootView, id);
            if (addGuestLayoutForm == null) {
                break missingId;
            }

            id = R.id.tool_add_guest;
            View toolAddGuest = ViewBindings.findChildViewById(rootView, id);
            if (toolAddGuest == null) {
                break missingId;
            }
            // Wraps the included toolbar's root so its child views are reachable through
            // ToolBarBinding.
            ToolBarBinding binding_toolAddGuest = ToolBarBinding.bind(toolAddGuest);

            return new ActivityAddGuestBinding((ConstraintLayout) rootView, activityAddGuestLayoutView,
                    addGuestAddButton, addGuestLayoutForm, binding_toolAddGuest);
        }
        // Reached only after a break; the resource name of the missing id goes into the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
