/*
 * Wraps the about-services layout, whose root must be a ConstraintLayout, and holds direct
 * references to its recycler view and title text view. Both inflate overloads inflate the layout
 * without attaching it and hand the root to bind. bind looks up each required child by id and
 * builds the holder, so every route to an instance goes through the same lookup and the same
 * failure on a missing view.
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

public final class FragmentAboutServicesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView aboutServicesRecycler;

  @NonNull
  public final TextView aboutServicesRecyclerTitle;

  private FragmentAboutServicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView aboutServicesRecycler,
      @NonNull TextView aboutServicesRecyclerTitle) {
    this.rootView = rootView;
    this.aboutServicesRecycler = aboutServicesRecycler;
    this.aboutServicesRecyclerTitle = aboutServicesRecyclerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself rather than the parent, so
    // bind receives the view it expects, and attaching is then done by hand. When attachToParent
    // is true the parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_about_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutServicesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.about_services_recycler;
      RecyclerView aboutServicesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (aboutServicesRecycler == null) {
        break missingId;
      }

      id = R.id.about_services_recycler_title;
      TextView aboutServicesRecyclerTitle = ViewBindings.findChildViewById(rootView, id);
      if (aboutServicesRecyclerTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentAboutServicesBinding((ConstraintLayout) rootView, aboutServicesRecycler,
          aboutServicesRecyclerTitle);
    }
    // id still holds the lookup that failed. For example, if the recycler was found but the title
    // was not, the message names about_services_recycler_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
