/*
 * Binds the drawer header layout: a ConstraintLayout root holding a start guideline, a home label,
 * and text views for the user's initial and name. Both inflate paths call bind. bind looks the
 * four children up once in a fixed order and either returns the binding or throws for the first
 * one not found.
 */
package com.zenrarel.qualiacmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrarel.qualiacmodule.R;

public final class DrawerHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Required like the text views, so a layout lacking this guideline fails bind just as a missing
   * text view would.
   */
  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextView headerHomeLabel;

  @NonNull
  public final TextView headerUserInitial;

  @NonNull
  public final TextView headerUserName;

  private DrawerHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guidelineStart,
      @NonNull TextView headerHomeLabel, @NonNull TextView headerUserInitial,
      @NonNull TextView headerUserName) {
    this.rootView = rootView;
    this.guidelineStart = guidelineStart;
    this.headerHomeLabel = headerHomeLabel;
    this.headerUserInitial = headerUserInitial;
    this.headerUserName = headerUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The addView below attaches the root when asked,
    // and it needs a non-null parent then.
    View root = inflater.inflate(R.layout.drawer_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerHeaderBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.guideline_start;
      // The lookup searches the views under rootView. A null result breaks out with id left on the
      // missing view.
      Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.header_home_label;
      TextView headerHomeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerHomeLabel == null) {
        break missingId;
      }

      id = R.id.header_user_initial;
      TextView headerUserInitial = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerUserInitial == null) {
        break missingId;
      }

      id = R.id.header_user_name;
      TextView headerUserName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerUserName == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. A root that is not a ConstraintLayout fails
      // this cast with ClassCastException.
      return new DrawerHeaderBinding((ConstraintLayout) rootView, guidelineStart, headerHomeLabel,
          headerUserInitial, headerUserName);
    }
    // For example, if header_user_initial is missing, the guideline and home label were found and
    // header_user_name is never searched. The exception message then ends with
    // header_user_initial's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
