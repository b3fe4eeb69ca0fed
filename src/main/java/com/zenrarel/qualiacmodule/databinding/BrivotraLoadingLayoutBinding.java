/*
 * Wraps the loading layout's root ConstraintLayout and its icon, progress bar and two text views
 * in one object, so callers reach them without repeated lookups. Both inflate overloads end in
 * bind. bind looks up each required child by id in a fixed order and either builds the binding or
 * throws for the first one absent. The views are found once and then held in final fields.
 */
package com.zenrarel.qualiacmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrarel.qualiacmodule.R;

/**
 * View binding for brivotra_loading_layout; bind throws instead of returning null when a view is
 * missing.
 */
public final class BrivotraLoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView brivotraLoadingIcon;

  @NonNull
  public final ProgressBar brivotraLoadingProgressBar;

  @NonNull
  public final TextView brivotraLoadingText;

  @NonNull
  public final TextView brivotraLoadingTextSecondary;

  private BrivotraLoadingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView brivotraLoadingIcon, @NonNull ProgressBar brivotraLoadingProgressBar,
      @NonNull TextView brivotraLoadingText, @NonNull TextView brivotraLoadingTextSecondary) {
    this.rootView = rootView;
    this.brivotraLoadingIcon = brivotraLoadingIcon;
    this.brivotraLoadingProgressBar = brivotraLoadingProgressBar;
    this.brivotraLoadingText = brivotraLoadingText;
    this.brivotraLoadingTextSecondary = brivotraLoadingTextSecondary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrivotraLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrivotraLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching is done by the
    // addView below, so the root is added at most once. When attachToParent is true, the parent
    // must be non-null.
    View root = inflater.inflate(R.layout.brivotra_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrivotraLoadingLayoutBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.brivotra_loading_icon;
      // findChildViewById searches the views under rootView. A null result jumps out of the
      // labeled block with id still naming that view.
      AppCompatImageView brivotraLoadingIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (brivotraLoadingIcon == null) {
        break missingId;
      }

      id = R.id.brivotra_loading_progress_bar;
      ProgressBar brivotraLoadingProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (brivotraLoadingProgressBar == null) {
        break missingId;
      }

      id = R.id.brivotra_loading_text;
      TextView brivotraLoadingText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (brivotraLoadingText == null) {
        break missingId;
      }

      id = R.id.brivotra_loading_text_secondary;
      TextView brivotraLoadingTextSecondary = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (brivotraLoadingTextSecondary == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new BrivotraLoadingLayoutBinding((ConstraintLayout) rootView, brivotraLoadingIcon,
          brivotraLoadingProgressBar, brivotraLoadingText, brivotraLoadingTextSecondary);
    }
    // For example, if the icon and progress bar are found but brivotra_loading_text is not, id
    // equals R.id.brivotra_loading_text. The secondary text is then never searched, and the
    // message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
