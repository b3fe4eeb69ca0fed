/*
 * Gives typed access to a bottom sheet with camera, gallery and cancel choices, each a
 * LinearLayout, plus a title TextView, under a ConstraintLayout root. Whether created through
 * inflate or from an existing view, every instance passes through bind. bind looks up all four
 * children in a fixed order and fails fast on the first one that is missing. The fields are final
 * and set once, so a holder stays tied to the single view tree it was built from.
 */
package com.zenrarel.qualiacmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrarel.qualiacmodule.R;

public final class BottomSheetSelectSourceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomSheetCamera;

  @NonNull
  public final LinearLayout bottomSheetCancel;

  @NonNull
  public final LinearLayout bottomSheetGallery;

  @NonNull
  public final TextView bottomSheetTitle;

  private BottomSheetSelectSourceBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomSheetCamera, @NonNull LinearLayout bottomSheetCancel,
      @NonNull LinearLayout bottomSheetGallery, @NonNull TextView bottomSheetTitle) {
    this.rootView = rootView;
    this.bottomSheetCamera = bottomSheetCamera;
    this.bottomSheetCancel = bottomSheetCancel;
    this.bottomSheetGallery = bottomSheetGallery;
    this.bottomSheetTitle = bottomSheetTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSelectSourceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach; layout params from the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSelectSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root; the optional attach is done
    // by hand afterwards.
    View root = inflater.inflate(R.layout.bottom_sheet_select_source, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSelectSourceBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order camera, cancel, gallery, title, and only the first missing view is
    // reported even if several are absent.
    missingId: {
      id = R.id.bottom_sheet_camera;
      LinearLayout bottomSheetCamera = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetCamera == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_cancel;
      LinearLayout bottomSheetCancel = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetCancel == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_gallery;
      LinearLayout bottomSheetGallery = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetGallery == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_title;
      TextView bottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTitle == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a missing child is reported
      // before a wrong root type would be.
      return new BottomSheetSelectSourceBinding((ConstraintLayout) rootView, bottomSheetCamera,
          bottomSheetCancel, bottomSheetGallery, bottomSheetTitle);
    }
    // For example, if only the title is missing, id holds R.id.bottom_sheet_title and the message
    // ends in com.zenrarel.qualiacmodule:id/bottom_sheet_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
