/*
 * Holds typed references to the views of the informations_header layout, whose root must be a
 * ConstraintLayout. Both inflate overloads end in bind. bind finds the eleven child views by id
 * and either builds an instance through the private constructor or throws when one is absent. The
 * fields are final and set once, so a binding keeps referring to the view tree it was created
 * from, and callers reach that tree's top through getRoot.
 */
package com.zenrarel.qualiacmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrarel.qualiacmodule.R;

public final class InformationsHeaderBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, as the ViewBinding interface requires; it is
   * the same view that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout entityHeaderIconLayout;

  @NonNull
  public final AppCompatImageView entityHeaderImageIcon;

  @NonNull
  public final View entityHeaderLine;

  @NonNull
  public final ImageButton entityHeaderRightButtonIcon;

  @NonNull
  public final ConstraintLayout entityHeaderRightButtonLayout;

  @NonNull
  public final TextView entityHeaderRightButtonText;

  @NonNull
  public final TextView entityHeaderSecondLine;

  @NonNull
  public final LinearLayout entityHeaderSecondLineBadgesLayout;

  @NonNull
  public final TextView entityHeaderTextViewIcon;

  @NonNull
  public final TextView entityHeaderThirdLine;

  @NonNull
  public final TextView entityHeaderTitle;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so each argument is
   * non-null by the time it is stored.
   */
  private InformationsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout entityHeaderIconLayout,
      @NonNull AppCompatImageView entityHeaderImageIcon, @NonNull View entityHeaderLine,
      @NonNull ImageButton entityHeaderRightButtonIcon,
      @NonNull ConstraintLayout entityHeaderRightButtonLayout,
      @NonNull TextView entityHeaderRightButtonText, @NonNull TextView entityHeaderSecondLine,
      @NonNull LinearLayout entityHeaderSecondLineBadgesLayout,
      @NonNull TextView entityHeaderTextViewIcon, @NonNull TextView entityHeaderThirdLine,
      @NonNull TextView entityHeaderTitle) {
    this.rootView = rootView;
    this.entityHeaderIconLayout = entityHeaderIconLayout;
    this.entityHeaderImageIcon = entityHeaderImageIcon;
    this.entityHeaderLine = entityHeaderLine;
    this.entityHeaderRightButtonIcon = entityHeaderRightButtonIcon;
    this.entityHeaderRightButtonLayout = entityHeaderRightButtonLayout;
    this.entityHeaderRightButtonText = entityHeaderRightButtonText;
    this.entityHeaderSecondLine = entityHeaderSecondLine;
    this.entityHeaderSecondLineBadgesLayout = entityHeaderSecondLineBadgesLayout;
    this.entityHeaderTextViewIcon = entityHeaderTextViewIcon;
    this.entityHeaderThirdLine = entityHeaderThirdLine;
    this.entityHeaderTitle = entityHeaderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InformationsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout_ attributes are not turned into
    // LayoutParams until the root is added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InformationsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams from the parent
    // while still returning the layout's own root, which bind needs; with true it would return
    // parent instead.
    View root = inflater.inflate(R.layout.informations_header, parent, false);
    // Attaching is done by hand afterwards, so parent must be non-null whenever attachToParent is
    // true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InformationsHeaderBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A break out of this labeled block skips the return below and falls through to the throw,
    // with id still holding the view that was being looked up at that moment.
    missingId: {
      id = R.id.entity_header_icon_layout;
      ConstraintLayout entityHeaderIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (entityHeaderIconLayout == null) {
        break missingId;
      }

      id = R.id.entity_header_image_icon;
      AppCompatImageView entityHeaderImageIcon = ViewBindings.findChildViewById(rootView, id);
      if (entityHeaderImageIcon == null) {
        break missingId;
      }

      id = R.id.entity_header_line;
      View entityHeaderLine = ViewBindings.findChildViewById(rootView, id);
      if (entityHeaderLine == null) {
        break missingId;
      }

      id = R.id.entity_header_right_button_icon;
      ImageButton entityHeaderRightButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (entityHeaderRightButtonIcon == null) {
        break missingId;
      }

      id = R.id.entity_header_right_button_layout;
      ConstraintLayout entityHeaderRightButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (entityHeaderRightButtonLayout == null) {
        break missingId;
      }

      id = R.id.entity_header_right_button_text;
      TextView entityHeaderRightButtonText = ViewBindings.findChildViewById(rootView, id);
      if (entityHeaderRightButtonText == null) {
        break missingId;
      }

      id = R.id.entity_header_second_line;
      TextView entityHeaderSecondLine = ViewBindings.findChildViewById(rootView, id);
      if (entityHeaderSecondLine == null) {
        break missingId;
      }

      id = R.id.entity_header_second_line_badges_layout;
      LinearLayout entityHeaderSecondLineBadgesLayout = ViewBindings.findChildViewById(rootView, id);
      if (entityHeaderSecondLineBadgesLayout == null) {
        break missingId;
      }

      id = R.id.entity_header_text_view_icon;
      TextView entityHeaderTextViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (entityHeaderTextViewIcon == null) {
        break missingId;
      }

      id = R.id.entity_header_third_line;
      TextView entityHeaderThirdLine = ViewBindings.findChildViewById(rootView, id);
      if (entityHeaderThirdLine == null) {
        break missingId;
      }

      id = R.id.entity_header_title;
      TextView entityHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (entityHeaderTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException even though every child view was found.
      return new InformationsHeaderBinding((ConstraintLayout) rootView, entityHeaderIconLayout,
          entityHeaderImageIcon, entityHeaderLine, entityHeaderRightButtonIcon,
          entityHeaderRightButtonLayout, entityHeaderRightButtonText, entityHeaderSecondLine,
          entityHeaderSecondLineBadgesLayout, entityHeaderTextViewIcon, entityHeaderThirdLine,
          entityHeaderTitle);
    }
    // Example: if entity_header_line is absent, the lookups for the icon layout and image icon
    // succeed, id is left equal to R.id.entity_header_line, and the message ends with that id's
    // full resource name in package:type/entry form, ending in id/entity_header_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
