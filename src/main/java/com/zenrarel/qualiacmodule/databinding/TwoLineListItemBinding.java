/*
 * Wraps an inflated list-item layout whose root is a CardView, giving typed access to its title
 * and content text, its two icon views, an icon container and a "more" button. Both inflate
 * overloads create the view tree and pass it to bind. bind looks up each required child by id and
 * builds the holder only when all six are found; otherwise it throws, naming the first id that was
 * not found. All fields are final, so one holder stays tied to the single view tree it was built
 * from.
 */
package com.zenrarel.qualiacmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrarel.qualiacmodule.R;

public final class TwoLineListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView twoLineListItemButtonMore;

  @NonNull
  public final TextView twoLineListItemContent;

  @NonNull
  public final AppCompatImageView twoLineListItemIcon;

  @NonNull
  public final ConstraintLayout twoLineListItemIconsLayout;

  @NonNull
  public final TextView twoLineListItemTextViewIcon;

  @NonNull
  public final TextView twoLineListItemTitle;

  /**
   * Private, so a holder can only come from bind, after every child has been checked to be
   * non-null.
   */
  private TwoLineListItemBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView twoLineListItemButtonMore, @NonNull TextView twoLineListItemContent,
      @NonNull AppCompatImageView twoLineListItemIcon,
      @NonNull ConstraintLayout twoLineListItemIconsLayout,
      @NonNull TextView twoLineListItemTextViewIcon, @NonNull TextView twoLineListItemTitle) {
    this.rootView = rootView;
    this.twoLineListItemButtonMore = twoLineListItemButtonMore;
    this.twoLineListItemContent = twoLineListItemContent;
    this.twoLineListItemIcon = twoLineListItemIcon;
    this.twoLineListItemIconsLayout = twoLineListItemIconsLayout;
    this.twoLineListItemTextViewIcon = twoLineListItemTextViewIcon;
    this.twoLineListItemTitle = twoLineListItemTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoLineListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout params from the XML are not resolved against
    // any container, and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoLineListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and adds the view explicitly afterwards, so the parent
    // only supplies layout params here; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.two_line_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoLineListItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the failing one can be reported after the block.
    int id;
    // Any null lookup breaks out of this labeled block and skips the constructor call. The lookups
    // run in a fixed order, so only the first absent view is reported even if several are missing.
    missingId: {
      id = R.id.two_line_list_item_button_more;
      AppCompatImageView twoLineListItemButtonMore = ViewBindings.findChildViewById(rootView, id);
      if (twoLineListItemButtonMore == null) {
        break missingId;
      }

      id = R.id.two_line_list_item_content;
      TextView twoLineListItemContent = ViewBindings.findChildViewById(rootView, id);
      if (twoLineListItemContent == null) {
        break missingId;
      }

      id = R.id.two_line_list_item_icon;
      AppCompatImageView twoLineListItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (twoLineListItemIcon == null) {
        break missingId;
      }

      id = R.id.two_line_list_item_icons_layout;
      ConstraintLayout twoLineListItemIconsLayout = ViewBindings.findChildViewById(rootView, id);
      if (twoLineListItemIconsLayout == null) {
        break missingId;
      }

      id = R.id.two_line_list_item_text_view_icon;
      TextView twoLineListItemTextViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (twoLineListItemTextViewIcon == null) {
        break missingId;
      }

      id = R.id.two_line_list_item_title;
      TextView twoLineListItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (twoLineListItemTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a CardView, even when
      // all six children were found.
      return new TwoLineListItemBinding((CardView) rootView, twoLineListItemButtonMore,
          twoLineListItemContent, twoLineListItemIcon, twoLineListItemIconsLayout,
          twoLineListItemTextViewIcon, twoLineListItemTitle);
    }
    // Turns the numeric id into its full resource name so the exception text identifies the view,
    // e.g. the title lookup failing reports its "two_line_list_item_title" id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
