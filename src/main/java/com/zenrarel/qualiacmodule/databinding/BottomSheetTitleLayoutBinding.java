/*
 * Gives typed access to a bottom sheet heading from bottom_sheet_title_layout: a single TextView
 * inside a LinearLayout root, which is also exposed as bottomSheetTitleLayoutParent. inflate
 * creates the view without attaching, adds it to the parent only when asked, and passes it to
 * bind, which has only the text view to look up by ID.
 */
package com.zenrarel.qualiacmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrarel.qualiacmodule.R;

public final class BottomSheetTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same view as rootView, obtained by cast in bind.
   */
  @NonNull
  public final LinearLayout bottomSheetTitleLayoutParent;

  @NonNull
  public final TextView bottomSheetTitleLayoutText;

  private BottomSheetTitleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheetTitleLayoutParent,
      @NonNull TextView bottomSheetTitleLayoutText) {
    this.rootView = rootView;
    this.bottomSheetTitleLayoutParent = bottomSheetTitleLayoutParent;
    this.bottomSheetTitleLayoutText = bottomSheetTitleLayoutText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.bottom_sheet_title_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetTitleLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of the wrong type throws ClassCastException
      // rather than the missing-view error.
      LinearLayout bottomSheetTitleLayoutParent = (LinearLayout) rootView;

      id = R.id.bottom_sheet_title_layout_text;
      TextView bottomSheetTitleLayoutText = ViewBindings.findChildViewById(rootView, id);
      // This is the only lookup, so any thrown message always names
      // bottom_sheet_title_layout_text.
      if (bottomSheetTitleLayoutText == null) {
        break missingId;
      }

      return new BottomSheetTitleLayoutBinding((LinearLayout) rootView,
          bottomSheetTitleLayoutParent, bottomSheetTitleLayoutText);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
