/*
 * Wraps the activity_submit_expense layout and gives typed access to its FrameLayout, its root
 * LinearLayout and the included toolbar. The inflate overloads inflate the layout and pass the
 * root to bind. bind looks up the FrameLayout and then the toolbar. It returns a binding only when
 * both are found and otherwise throws a NullPointerException naming the missing id.
 */
package com.zenrarel.qdf.expensereports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrarel.qdf.expensereports.R;
import com.zenrarel.qualiacmodule.databinding.ToolBarBinding;

public final class ActivitySubmitExpenseBinding implements ViewBinding {
  /**
   * This is the same object as submitExpenseReportLayout, because bind passes the root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout activitySubmitFrameLayout;

  @NonNull
  public final LinearLayout submitExpenseReportLayout;

  /**
   * Holds the binding produced by ToolBarBinding.bind from the included toolbar view.
   */
  @NonNull
  public final ToolBarBinding toolActivitySubmit;

  private ActivitySubmitExpenseBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout activitySubmitFrameLayout,
      @NonNull LinearLayout submitExpenseReportLayout,
      @NonNull ToolBarBinding toolActivitySubmit) {
    this.rootView = rootView;
    this.activitySubmitFrameLayout = activitySubmitFrameLayout;
    this.submitExpenseReportLayout = submitExpenseReportLayout;
    this.toolActivitySubmit = toolActivitySubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubmitExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubmitExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params, and attaching is done below
    // when requested.
    View root = inflater.inflate(R.layout.activity_submit_expense, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubmitExpenseBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name below.
    int id;
    missingId: {
      // The FrameLayout is checked first, so if both views are missing, its id is the one
      // reported.
      id = R.id.activity_submit_frame_layout;
      FrameLayout activitySubmitFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (activitySubmitFrameLayout == null) {
        break missingId;
      }

      // The root needs no lookup, and a root that is not a LinearLayout throws ClassCastException
      // here.
      LinearLayout submitExpenseReportLayout = (LinearLayout) rootView;

      id = R.id.tool_activity_submit;
      View toolActivitySubmit = ViewBindings.findChildViewById(rootView, id);
      if (toolActivitySubmit == null) {
        break missingId;
      }
      // Runs only after the toolbar view was found.
      ToolBarBinding binding_toolActivitySubmit = ToolBarBinding.bind(toolActivitySubmit);

      return new ActivitySubmitExpenseBinding((LinearLayout) rootView, activitySubmitFrameLayout,
          submitExpenseReportLayout, binding_toolActivitySubmit);
    }
    // Reached only through a break, with id naming the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
