/*
 * Holds typed references to the views of the activity_search_list_item layout: a MaterialToolbar,
 * two Guidelines, a ViewStub for the empty state and an EmptyRecyclerView, all under a
 * ConstraintLayout root. Both inflate overloads end in bind, and callers may also pass an already
 * inflated view to bind directly. bind looks up each child by ID in a fixed order and stops at the
 * first one that is missing, throwing with that ID's resource name. When every lookup succeeds,
 * the private constructor sets all fields once and they never change.
 */
package com.zenrarel.qualiacmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.zenrarel.qualiacmodule.R;
import com.zenrarel.qualiacmodule.ui.EmptyRecyclerView;

/**
 * Instances are created only by bind, so each public field holds a view that was actually found in
 * the tree.
 */
public final class ActivitySearchListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ViewStub searchListItemEmptyView;

  @NonNull
  public final EmptyRecyclerView searchListItemRecyclerView;

  @NonNull
  public final MaterialToolbar toolSearchListItem;

  private ActivitySearchListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull ViewStub searchListItemEmptyView,
      @NonNull EmptyRecyclerView searchListItemRecyclerView,
      @NonNull MaterialToolbar toolSearchListItem) {
    this.rootView = rootView;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.searchListItemEmptyView = searchListItemEmptyView;
    this.searchListItemRecyclerView = searchListItemRecyclerView;
    this.toolSearchListItem = toolSearchListItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout params are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false and attaching is done by hand below, so bind gets the layout's
    // own root rather than the parent that inflate would otherwise return.
    View root = inflater.inflate(R.layout.activity_search_list_item, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchListItemBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a failed lookup breaks out with id still holding the missing ID, and the
    // code after the block turns that ID into the error message.
    missingId: {
      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.search_list_item_empty_view;
      ViewStub searchListItemEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (searchListItemEmptyView == null) {
        break missingId;
      }

      id = R.id.search_list_item_recycler_view;
      EmptyRecyclerView searchListItemRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchListItemRecyclerView == null) {
        break missingId;
      }

      id = R.id.tool_search_list_item;
      MaterialToolbar toolSearchListItem = ViewBindings.findChildViewById(rootView, id);
      if (toolSearchListItem == null) {
        break missingId;
      }

      // Reached only when all five lookups found their views; the cast assumes the layout root is
      // a ConstraintLayout.
      return new ActivitySearchListItemBinding((ConstraintLayout) rootView, guidelineEnd,
          guidelineStart, searchListItemEmptyView, searchListItemRecyclerView, toolSearchListItem);
    }
    // getResourceName gives the full package:type/entry form; for example, a missing first lookup
    // yields com.zenrarel.qualiacmodule:id/guideline_end.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
