/*
 * Wraps the fragment_expense_guest_edition layout, whose root is itself the RecyclerView exposed
 * as expenseGuestEditionRecycler. The inflate overloads inflate the layout and pass the root to
 * bind, which only checks for null and casts.
 */
package com.zenrarel.qdf.expensereports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenrarel.qdf.expensereports.R;

public final class FragmentExpenseGuestEditionBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * This is the same object as rootView.
   */
  @NonNull
  public final RecyclerView expenseGuestEditionRecycler;

  private FragmentExpenseGuestEditionBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView expenseGuestEditionRecycler) {
    this.rootView = rootView;
    this.expenseGuestEditionRecycler = expenseGuestEditionRecycler;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExpenseGuestEditionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExpenseGuestEditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params, and a true attachToParent
    // needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_expense_guest_edition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExpenseGuestEditionBinding bind(@NonNull View rootView) {
    // Rejects a null root before the cast, with a NullPointerException that names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView throws ClassCastException here.
    RecyclerView expenseGuestEditionRecycler = (RecyclerView) rootView;

    return new FragmentExpenseGuestEditionBinding((RecyclerView) rootView,
        expenseGuestEditionRecycler);
  }
}
