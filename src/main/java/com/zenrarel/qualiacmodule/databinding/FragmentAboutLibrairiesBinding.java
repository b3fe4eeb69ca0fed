/*
 * Holds typed references to the two views of the fragment_about_librairies layout: a RecyclerView
 * and its title text view under a ConstraintLayout root. The inflate overloads create the tree and
 * pass its root to bind. bind resolves both children by id and either returns the holder or
 * throws, naming the first missing id. The holder keeps no other state.
 */
package com.zenrarel.qualiacmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrarel.qualiacmodule.R;

public final class FragmentAboutLibrairiesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView aboutRecycler;

  @NonNull
  public final TextView aboutRecyclerTitle;

  private FragmentAboutLibrairiesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView aboutRecycler, @NonNull TextView aboutRecyclerTitle) {
    this.rootView = rootView;
    this.aboutRecycler = aboutRecycler;
    this.aboutRecyclerTitle = aboutRecyclerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutLibrairiesBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutLibrairiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind receives the layout's own root. parent must be non-null
    // when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_about_librairies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutLibrairiesBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be reported by name.
    int id;
    // The recycler is checked first; if it is missing, id still points to it when control leaves
    // the block.
    missingId: {
      id = R.id.about_recycler;
      RecyclerView aboutRecycler = ViewBindings.findChildViewById(rootView, id);
      if (aboutRecycler == null) {
        break missingId;
      }

      id = R.id.about_recycler_title;
      TextView aboutRecyclerTitle = ViewBindings.findChildViewById(rootView, id);
      if (aboutRecyclerTitle == null) {
        break missingId;
      }

      // The bound view must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentAboutLibrairiesBinding((ConstraintLayout) rootView, aboutRecycler,
          aboutRecyclerTitle);
    }
    // Runs only after a failed lookup; a missing title is reported as ending in
    // id/about_recycler_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
