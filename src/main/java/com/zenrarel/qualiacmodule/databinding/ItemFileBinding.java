/*
 * Holds typed references to the eight child views of the item_file layout, whose root must be a
 * CardView. Both inflate overloads end in bind. bind looks up each child by id, throws on the
 * first one that is absent, and otherwise passes all of them to the private constructor. The
 * references are final, so an instance stays tied to the view tree it was bound to.
 */
package com.zenrarel.qualiacmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrarel.qualiacmodule.R;

public final class ItemFileBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, as the ViewBinding interface requires; it is
   * the view given to bind.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView fileItemDate;

  @NonNull
  public final AppCompatImageView fileItemImage;

  @NonNull
  public final ImageView fileItemMore;

  @NonNull
  public final ProgressBar fileItemProgress;

  @NonNull
  public final LinearLayout fileItemSecondLine;

  @NonNull
  public final TextView fileItemState;

  @NonNull
  public final TextView fileItemTitle;

  @NonNull
  public final TextView fileItemType;

  /**
   * Reached only from bind, once all eight lookups have succeeded.
   */
  private ItemFileBinding(@NonNull CardView rootView, @NonNull TextView fileItemDate,
      @NonNull AppCompatImageView fileItemImage, @NonNull ImageView fileItemMore,
      @NonNull ProgressBar fileItemProgress, @NonNull LinearLayout fileItemSecondLine,
      @NonNull TextView fileItemState, @NonNull TextView fileItemTitle,
      @NonNull TextView fileItemType) {
    this.rootView = rootView;
    this.fileItemDate = fileItemDate;
    this.fileItemImage = fileItemImage;
    this.fileItemMore = fileItemMore;
    this.fileItemProgress = fileItemProgress;
    this.fileItemSecondLine = fileItemSecondLine;
    this.fileItemState = fileItemState;
    this.fileItemTitle = fileItemTitle;
    this.fileItemType = fileItemType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not turned into LayoutParams until it
    // is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root LayoutParams from that parent while
    // returning the root itself, which bind expects; with true the inflater would return parent.
    View root = inflater.inflate(R.layout.item_file, parent, false);
    // Attaching is done by hand, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Breaking out of this labeled block skips the return and reaches the throw, with id left at
    // the view that could not be found.
    missingId: {
      id = R.id.file_item_date;
      TextView fileItemDate = ViewBindings.findChildViewById(rootView, id);
      if (fileItemDate == null) {
        break missingId;
      }

      id = R.id.file_item_image;
      AppCompatImageView fileItemImage = ViewBindings.findChildViewById(rootView, id);
      if (fileItemImage == null) {
        break missingId;
      }

      id = R.id.file_item_more;
      ImageView fileItemMore = ViewBindings.findChildViewById(rootView, id);
      if (fileItemMore == null) {
        break missingId;
      }

      id = R.id.file_item_progress;
      ProgressBar fileItemProgress = ViewBindings.findChildViewById(rootView, id);
      if (fileItemProgress == null) {
        break missingId;
      }

      id = R.id.file_item_second_line;
      LinearLayout fileItemSecondLine = ViewBindings.findChildViewById(rootView, id);
      if (fileItemSecondLine == null) {
        break missingId;
      }

      id = R.id.file_item_state;
      TextView fileItemState = ViewBindings.findChildViewById(rootView, id);
      if (fileItemState == null) {
        break missingId;
      }

      id = R.id.file_item_title;
      TextView fileItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (fileItemTitle == null) {
        break missingId;
      }

      id = R.id.file_item_type;
      TextView fileItemType = ViewBindings.findChildViewById(rootView, id);
      if (fileItemType == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView; any other root type throws
      // ClassCastException here after all the children were found.
      return new ItemFileBinding((CardView) rootView, fileItemDate, fileItemImage, fileItemMore,
          fileItemProgress, fileItemSecondLine, fileItemState, fileItemTitle, fileItemType);
    }
    // Example: if file_item_progress is missing, the date, image and more lookups pass, id stays
    // R.id.file_item_progress, and the exception message ends with that id's resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
