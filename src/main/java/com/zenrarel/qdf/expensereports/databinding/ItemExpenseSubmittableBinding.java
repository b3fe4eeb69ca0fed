/*
 * Binds a submittable expense row: a CardView root holding a TextView, top and bottom dividers,
 * and a nested expense item. bind looks up the three plain views first. It then finds the child
 * with id expense_submittable_item_expense_layout and passes it to ItemExpenseBinding.bind, so the
 * nested item's views are reached through expenseSubmittableItemExpenseLayout. Both the outer root
 * and the nested item root must be CardViews, because each bind casts its own root.
 */
package com.zenrarel.qdf.expensereports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrarel.qdf.expensereports.R;

public final class ItemExpenseSubmittableBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Declared as TextView, so any TextView subclass carrying this id fits, Button included.
   */
  @NonNull
  public final TextView expenseSubmittableAddRemoveButton;

  @NonNull
  public final View expenseSubmittableDividerBottom;

  @NonNull
  public final View expenseSubmittableDividerTop;

  @NonNull
  public final ItemExpenseBinding expenseSubmittableItemExpenseLayout;

  private ItemExpenseSubmittableBinding(@NonNull CardView rootView,
      @NonNull TextView expenseSubmittableAddRemoveButton,
      @NonNull View expenseSubmittableDividerBottom, @NonNull View expenseSubmittableDividerTop,
      @NonNull ItemExpenseBinding expenseSubmittableItemExpenseLayout) {
    this.rootView = rootView;
    this.expenseSubmittableAddRemoveButton = expenseSubmittableAddRemoveButton;
    this.expenseSubmittableDividerBottom = expenseSubmittableDividerBottom;
    this.expenseSubmittableDividerTop = expenseSubmittableDividerTop;
    this.expenseSubmittableItemExpenseLayout = expenseSubmittableItemExpenseLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpenseSubmittableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpenseSubmittableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind receives the CardView root. Attaching to parent, if
    // requested, happens afterwards.
    View root = inflater.inflate(R.layout.item_expense_submittable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpenseSubmittableBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the error below.
    int id;
    missingId: {
      // Lookups run top to bottom and the first null exits the block, leaving id set to the lookup
      // that failed.
      id = R.id.expense_submittable_add_remove_button;
      TextView expenseSubmittableAddRemoveButton = ViewBindings.findChildViewById(rootView, id);
      if (expenseSubmittableAddRemoveButton == null) {
        break missingId;
      }

      id = R.id.expense_submittable_divider_bottom;
      View expenseSubmittableDividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (expenseSubmittableDividerBottom == null) {
        break missingId;
      }

      id = R.id.expense_submittable_divider_top;
      View expenseSubmittableDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (expenseSubmittableDividerTop == null) {
        break missingId;
      }

      id = R.id.expense_submittable_item_expense_layout;
      View expenseSubmittableItemExpenseLayout = ViewBindings.findChildViewById(rootView, id);
      if (expenseSubmittableItemExpenseLayout == null) {
        break missingId;
      }
      // Errors from the nested bind are thrown from here and name an ItemExpenseBinding id, not
      // one of this layout's ids.
      ItemExpenseBinding binding_expenseSubmittableItemExpenseLayout = ItemExpenseBinding.bind(expenseSubmittableItemExpenseLayout);

      // Only reached when all four lookups and the nested bind succeed. The outer root must be a
      // CardView, or the cast throws.
      return new ItemExpenseSubmittableBinding((CardView) rootView,
          expenseSubmittableAddRemoveButton, expenseSubmittableDividerBottom,
          expenseSubmittableDividerTop, binding_expenseSubmittableItemExpenseLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
