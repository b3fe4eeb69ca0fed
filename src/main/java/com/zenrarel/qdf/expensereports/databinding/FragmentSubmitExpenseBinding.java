/*
 * Wraps a layout whose root is itself an EmptyRecyclerView, so bind needs no child lookups. It
 * checks the root for null, casts it, and stores the same object as both the root and the recycler
 * field.
 */
package com.zenrarel.qdf.expensereports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenrarel.qdf.expensereports.R;
import com.zenrarel.qualiacmodule.ui.EmptyRecyclerView;

public final class FragmentSubmitExpenseBinding implements ViewBinding {
  @NonNull
  private final EmptyRecyclerView rootView;

  /**
   * Same instance as rootView, because the recycler is the layout's root and there is no child to
   * look up.
   */
  @NonNull
  public final EmptyRecyclerView fragmentSubmitExpenseRecycler;

  private FragmentSubmitExpenseBinding(@NonNull EmptyRecyclerView rootView,
      @NonNull EmptyRecyclerView fragmentSubmitExpenseRecycler) {
    this.rootView = rootView;
    this.fragmentSubmitExpenseRecycler = fragmentSubmitExpenseRecycler;
  }

  @Override
  @NonNull
  public EmptyRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubmitExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubmitExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_submit_expense, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubmitExpenseBinding bind(@NonNull View rootView) {
    // A null root throws here with the message rootView, before any cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not an EmptyRecyclerView.
    EmptyRecyclerView recyclerView = (EmptyRecyclerView) rootView;

    return new FragmentSubmitExpenseBinding((EmptyRecyclerView) rootView, recyclerView);
  }
}
