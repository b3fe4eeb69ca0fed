/*
 * Binds the expenses-list screen layout to typed fields. inflate turns the layout resource into a
 * view tree and hands its root to bind. bind looks up the empty-state stub, the recycler, the
 * swipe-refresh container and the title by id, then stores them with the ConstraintLayout root.
 * The lookups run in a fixed order inside a labelled block: the first one that returns null jumps
 * out, and the id still held in id is turned into a resource name for the NullPointerException.
 * Every field is final and is set once in the private constructor, so a binding can only come from
 * inflate or bind.
 */
package com.zenrarel.qdf.expensereports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrarel.qdf.expensereports.R;
import com.zenrarel.qualiacmodule.ui.EmptyRecyclerView;

public final class FragmentExpensesListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the ViewStub object itself. Inflating the stub replaces it in the hierarchy, but this
   * field keeps pointing at the stub, not at the view that took its place.
   */
  @NonNull
  public final ViewStub fgtExpensesListEmpty;

  @NonNull
  public final EmptyRecyclerView fgtExpensesListRecycler;

  @NonNull
  public final SwipeRefreshLayout fgtExpensesListSwipeRefresh;

  @NonNull
  public final TextView fgtExpensesListTitle;

  private FragmentExpensesListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewStub fgtExpensesListEmpty, @NonNull EmptyRecyclerView fgtExpensesListRecycler,
      @NonNull SwipeRefreshLayout fgtExpensesListSwipeRefresh,
      @NonNull TextView fgtExpensesListTitle) {
    this.rootView = rootView;
    this.fgtExpensesListEmpty = fgtExpensesListEmpty;
    this.fgtExpensesListRecycler = fgtExpensesListRecycler;
    this.fgtExpensesListSwipeRefresh = fgtExpensesListSwipeRefresh;
    this.fgtExpensesListTitle = fgtExpensesListTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExpensesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExpensesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout parameters, and attach is false. That
    // makes the call return the inflated root rather than the parent. Attaching happens separately
    // below, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_expenses_list, parent, false);
    // parent must not be null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExpensesListBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the error below.
    int id;
    missingId: {
      id = R.id.fgt_expenses_list_empty;
      ViewStub fgtExpensesListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (fgtExpensesListEmpty == null) {
        break missingId;
      }

      id = R.id.fgt_expenses_list_recycler;
      EmptyRecyclerView fgtExpensesListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (fgtExpensesListRecycler == null) {
        break missingId;
      }

      id = R.id.fgt_expenses_list_swipe_refresh;
      SwipeRefreshLayout fgtExpensesListSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (fgtExpensesListSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.fgt_expenses_list_title;
      TextView fgtExpensesListTitle = ViewBindings.findChildViewById(rootView, id);
      if (fgtExpensesListTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The layout root must be a ConstraintLayout,
      // or this cast throws ClassCastException.
      return new FragmentExpensesListBinding((ConstraintLayout) rootView, fgtExpensesListEmpty,
          fgtExpensesListRecycler, fgtExpensesListSwipeRefresh, fgtExpensesListTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
