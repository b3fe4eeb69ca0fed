/*
 * Gives typed access to one bottom sheet row from bottom_sheet_item_layout: an icon and a text
 * view inside a LinearLayout root. inflate creates the view and passes it to bind. bind finds the
 * two children by ID, throwing with the resource name of the first one missing, and builds an
 * immutable holder. The root is exposed twice, as rootView through getRoot and as
 * bottomSheetItemLayoutParent.
 */
package com.zenrarel.qualiacmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrarel.qualiacmodule.R;

public final class BottomSheetItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView bottomSheetItemLayoutIcon;

  /**
   * This is the same view as rootView, not a separate child.
   */
  @NonNull
  public final LinearLayout bottomSheetItemLayoutParent;

  @NonNull
  public final TextView bottomSheetItemLayoutText;

  private BottomSheetItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView bottomSheetItemLayoutIcon,
      @NonNull LinearLayout bottomSheetItemLayoutParent,
      @NonNull TextView bottomSheetItemLayoutText) {
    this.rootView = rootView;
    this.bottomSheetItemLayoutIcon = bottomSheetItemLayoutIcon;
    this.bottomSheetItemLayoutParent = bottomSheetItemLayoutParent;
    this.bottomSheetItemLayoutText = bottomSheetItemLayoutText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so no layout params are resolved against a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the layout root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.bottom_sheet_item_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each null lookup breaks out with id naming the view that was not found.
    missingId: {
      id = R.id.bottom_sheet_item_layout_icon;
      AppCompatImageView bottomSheetItemLayoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetItemLayoutIcon == null) {
        break missingId;
      }

      // This is cast from the root rather than looked up, so it can never trigger the missing-ID
      // error; it throws only if the root is not a LinearLayout.
      LinearLayout bottomSheetItemLayoutParent = (LinearLayout) rootView;

      id = R.id.bottom_sheet_item_layout_text;
      TextView bottomSheetItemLayoutText = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetItemLayoutText == null) {
        break missingId;
      }

      return new BottomSheetItemLayoutBinding((LinearLayout) rootView, bottomSheetItemLayoutIcon,
          bottomSheetItemLayoutParent, bottomSheetItemLayoutText);
    }
    // If the icon is missing, id still holds R.id.bottom_sheet_item_layout_icon and the message
    // names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
