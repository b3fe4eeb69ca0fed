/*
 * Binds a category list item whose CardView root holds a ConstraintLayout, two divider views, left
 * and right icons, and a name label. inflate creates the tree from the item layout and passes the
 * root to bind. bind resolves the six children by id in the declared order and returns a binding
 * only when all of them are present. A missing child stops the search at that point, so the
 * exception names the first missing id in that order even if later ones are missing too.
 */
package com.zenrarel.qdf.expensereports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrarel.qdf.expensereports.R;

public final class ItemCategoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as a plain View, so any view class carrying this id is accepted.
   */
  @NonNull
  public final View categoryDividerBottom;

  @NonNull
  public final View categoryDividerTop;

  @NonNull
  public final ConstraintLayout categoryLayout;

  @NonNull
  public final ImageView categoryLeftIcon;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final ImageView categoryRightIcon;

  private ItemCategoryBinding(@NonNull CardView rootView, @NonNull View categoryDividerBottom,
      @NonNull View categoryDividerTop, @NonNull ConstraintLayout categoryLayout,
      @NonNull ImageView categoryLeftIcon, @NonNull TextView categoryName,
      @NonNull ImageView categoryRightIcon) {
    this.rootView = rootView;
    this.categoryDividerBottom = categoryDividerBottom;
    this.categoryDividerTop = categoryDividerTop;
    this.categoryLayout = categoryLayout;
    this.categoryLeftIcon = categoryLeftIcon;
    this.categoryName = categoryName;
    this.categoryRightIcon = categoryRightIcon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false gives the root layout parameters from that parent
    // without adding it. The CardView root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the error below.
    int id;
    missingId: {
      id = R.id.category_divider_bottom;
      View categoryDividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (categoryDividerBottom == null) {
        break missingId;
      }

      id = R.id.category_divider_top;
      View categoryDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (categoryDividerTop == null) {
        break missingId;
      }

      // The ConstraintLayout is looked up by id as a descendant of the CardView root; it is not
      // taken as the root itself.
      id = R.id.category_layout;
      ConstraintLayout categoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryLayout == null) {
        break missingId;
      }

      id = R.id.category_left_icon;
      ImageView categoryLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (categoryLeftIcon == null) {
        break missingId;
      }

      id = R.id.category_name;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.category_right_icon;
      ImageView categoryRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (categoryRightIcon == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException.
      return new ItemCategoryBinding((CardView) rootView, categoryDividerBottom,
          categoryDividerTop, categoryLayout, categoryLeftIcon, categoryName, categoryRightIcon);
    }
    // getResourceName turns the numeric id held in id into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
