/*
 * Binds an expense list item with a CardView root to eleven typed child views: six TextViews,
 * three ImageViews and two LinearLayout rows. inflate turns the item layout into views and passes
 * the root to bind. bind checks each id in turn and builds the binding only if all eleven are
 * found. ItemExpenseSelectableBinding and ItemExpenseSubmittableBinding also call this bind on a
 * child view they find by id, so that child's subtree must contain all eleven ids.
 */
package com.zenrarel.qdf.expensereports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrarel.qdf.expensereports.R;

public final class ItemExpenseBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout entityItemThirdLine;

  @NonNull
  public final TextView expenseDescription;

  @NonNull
  public final TextView expenseFirstLabel;

  @NonNull
  public final ImageView expenseIcon;

  @NonNull
  public final LinearLayout expenseItemSecondLine;

  @NonNull
  public final ImageView expenseOther;

  @NonNull
  public final TextView expenseReference;

  @NonNull
  public final TextView expenseSecondLabel;

  @NonNull
  public final ImageView expenseSelectedIcon;

  @NonNull
  public final TextView expenseStatus;

  @NonNull
  public final TextView expenseThirdLabel;

  private ItemExpenseBinding(@NonNull CardView rootView,
      @NonNull LinearLayout entityItemThirdLine, @NonNull TextView expenseDescription,
      @NonNull TextView expenseFirstLabel, @NonNull ImageView expenseIcon,
      @NonNull LinearLayout expenseItemSecondLine, @NonNull ImageView expenseOther,
      @NonNull TextView expenseReference, @NonNull TextView expenseSecondLabel,
      @NonNull ImageView expenseSelectedIcon, @NonNull TextView expenseStatus,
      @NonNull TextView expenseThirdLabel) {
    this.rootView = rootView;
    this.entityItemThirdLine = entityItemThirdLine;
    this.expenseDescription = expenseDescription;
    this.expenseFirstLabel = expenseFirstLabel;
    this.expenseIcon = expenseIcon;
    this.expenseItemSecondLine = expenseItemSecondLine;
    this.expenseOther = expenseOther;
    this.expenseReference = expenseReference;
    this.expenseSecondLabel = expenseSecondLabel;
    this.expenseSelectedIcon = expenseSelectedIcon;
    this.expenseStatus = expenseStatus;
    this.expenseThirdLabel = expenseThirdLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and attach false, the root gets that parent's layout parameters but is not
    // added. The CardView root is returned and passed to bind.
    View root = inflater.inflate(R.layout.item_expense, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also called with a child view taken from the selectable and submittable item layouts. In that
   * case rootView is that child, so it too must be a CardView.
   */
  @NonNull
  public static ItemExpenseBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the error below.
    int id;
    missingId: {
      // Ids are checked in this order, so when several are missing the error names the earliest.
      // Each found view is cast to its declared type by generic inference, so a wrong widget type
      // throws ClassCastException instead of being reported as missing.
      id = R.id.entity_item_third_line;
      LinearLayout entityItemThirdLine = ViewBindings.findChildViewById(rootView, id);
      if (entityItemThirdLine == null) {
        break missingId;
      }

      id = R.id.expense_description;
      TextView expenseDescription = ViewBindings.findChildViewById(rootView, id);
      if (expenseDescription == null) {
        break missingId;
      }

      id = R.id.expense_first_label;
      TextView expenseFirstLabel = ViewBindings.findChildViewById(rootView, id);
      if (expenseFirstLabel == null) {
        break missingId;
      }

      id = R.id.expense_icon;
      ImageView expenseIcon = ViewBindings.findChildViewById(rootView, id);
      if (expenseIcon == null) {
        break missingId;
      }

      id = R.id.expense_item_second_line;
      LinearLayout expenseItemSecondLine = ViewBindings.findChildViewById(rootView, id);
      if (expenseItemSecondLine == null) {
        break missingId;
      }

      id = R.id.expense_other;
      ImageView expenseOther = ViewBindings.findChildViewById(rootView, id);
      if (expenseOther == null) {
        break missingId;
      }

      id = R.id.expense_reference;
      TextView expenseReference = ViewBindings.findChildViewById(rootView, id);
      if (expenseReference == null) {
        break missingId;
      }

      id = R.id.expense_second_label;
      TextView expenseSecondLabel = ViewBindings.findChildViewById(rootView, id);
      if (expenseSecondLabel == null) {
        break missingId;
      }

      id = R.id.expense_selected_icon;
      ImageView expenseSelectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (expenseSelectedIcon == null) {
        break missingId;
      }

      id = R.id.expense_status;
      TextView expenseStatus = ViewBindings.findChildViewById(rootView, id);
      if (expenseStatus == null) {
        break missingId;
      }

      id = R.id.expense_third_label;
      TextView expenseThirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (expenseThirdLabel == null) {
        break missingId;
      }

      // All eleven lookups succeeded at this point. The argument order must match the
      // constructor's parameter order. Several parameters share the TextView or ImageView type, so
      // a swap would still compile.
      return new ItemExpenseBinding((CardView) rootView, entityItemThirdLine, expenseDescription,
          expenseFirstLabel, expenseIcon, expenseItemSecondLine, expenseOther, expenseReference,
          expenseSecondLabel, expenseSelectedIcon, expenseStatus, expenseThirdLabel);
    }
    // id holds the last id tried, which is the one that returned null. For example, if
    // expense_status is absent, the first nine lookups pass and the message names expense_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
