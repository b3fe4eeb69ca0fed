/*
 * Binds a selectable expense row: a ConstraintLayout root with top and bottom dividers and a
 * nested expense item. bind finds the two dividers, then finds the child with id expense_expense
 * and hands it to ItemExpenseBinding.bind. Through expenseExpense, this binding then exposes that
 * item's eleven views. A missing divider or nested root is reported by this class. A view missing
 * inside the nested item is reported by ItemExpenseBinding.bind, which names its own id.
 */
package com.zenrarel.qdf.expensereports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrarel.qdf.expensereports.R;

public final class ItemExpenseSelectableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View expenseDividerBottom;

  @NonNull
  public final View expenseDividerTop;

  /**
   * Holds a whole nested binding rather than a single view. Its getRoot is the child with id
   * expense_expense.
   */
  @NonNull
  public final ItemExpenseBinding expenseExpense;

  private ItemExpenseSelectableBinding(@NonNull ConstraintLayout rootView,
      @NonNull View expenseDividerBottom, @NonNull View expenseDividerTop,
      @NonNull ItemExpenseBinding expenseExpense) {
    this.rootView = rootView;
    this.expenseDividerBottom = expenseDividerBottom;
    this.expenseDividerTop = expenseDividerTop;
    this.expenseExpense = expenseExpense;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpenseSelectableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpenseSelectableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_expense_selectable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpenseSelectableBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the error below.
    int id;
    missingId: {
      id = R.id.expense_divider_bottom;
      View expenseDividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (expenseDividerBottom == null) {
        break missingId;
      }

      id = R.id.expense_divider_top;
      View expenseDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (expenseDividerTop == null) {
        break missingId;
      }

      id = R.id.expense_expense;
      View expenseExpense = ViewBindings.findChildViewById(rootView, id);
      if (expenseExpense == null) {
        break missingId;
      }
      // The nested bind treats this child as its root, so the child must be a CardView and must
      // contain all of ItemExpenseBinding's ids. Any exception from the nested bind propagates
      // from here unchanged.
      ItemExpenseBinding binding_expenseExpense = ItemExpenseBinding.bind(expenseExpense);

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemExpenseSelectableBinding((ConstraintLayout) rootView, expenseDividerBottom,
          expenseDividerTop, binding_expenseExpense);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
