/*
 * Inflates the dynamic informations screen's layout and holds typed references to its scroll view,
 * its linear layout and the included toolbar. inflate reads the layout, attaches it if asked, and
 * passes the root to bind. bind looks up each required child by ID and throws a
 * NullPointerException naming the first one that is absent. The toolbar view is wrapped in its own
 * ToolBarBinding.
 */
package com.zenrarel.qualiacmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrarel.qualiacmodule.R;

public final class ActivityDynamicInformationsRecyclerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollView dynamicInformationsContent;

  @NonNull
  public final LinearLayout dynamicInformationsLayout;

  @NonNull
  public final ToolBarBinding toolDynamicInformations;

  private ActivityDynamicInformationsRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView dynamicInformationsContent,
      @NonNull LinearLayout dynamicInformationsLayout,
      @NonNull ToolBarBinding toolDynamicInformations) {
    this.rootView = rootView;
    this.dynamicInformationsContent = dynamicInformationsContent;
    this.dynamicInformationsLayout = dynamicInformationsLayout;
    this.toolDynamicInformations = toolDynamicInformations;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDynamicInformationsRecyclerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicInformationsRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so parent only supplies layout params and the view is
    // added by hand below. Passing attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_dynamic_informations_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicInformationsRecyclerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, and id still holds
    // the ID that was not found.
    missingId: {
      id = R.id.dynamic_informations_content;
      ScrollView dynamicInformationsContent = ViewBindings.findChildViewById(rootView, id);
      if (dynamicInformationsContent == null) {
        break missingId;
      }

      id = R.id.dynamic_informations_layout;
      LinearLayout dynamicInformationsLayout = ViewBindings.findChildViewById(rootView, id);
      if (dynamicInformationsLayout == null) {
        break missingId;
      }

      id = R.id.tool_dynamic_informations;
      View toolDynamicInformations = ViewBindings.findChildViewById(rootView, id);
      if (toolDynamicInformations == null) {
        break missingId;
      }
      // The toolbar is kept as its own ToolBarBinding rather than as a plain view.
      ToolBarBinding binding_toolDynamicInformations = ToolBarBinding.bind(toolDynamicInformations);

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityDynamicInformationsRecyclerBinding((ConstraintLayout) rootView,
          dynamicInformationsContent, dynamicInformationsLayout, binding_toolDynamicInformations);
    }
    // getResourceName turns the numeric ID into a readable name. For example, the message ends in
    // id/dynamic_informations_layout when that view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
