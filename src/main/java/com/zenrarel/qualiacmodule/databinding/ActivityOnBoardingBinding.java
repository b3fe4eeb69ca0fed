/*
 * Inflates the onboarding screen's layout and keeps typed references to its action button, the
 * LinearLayout for indicators and its ViewPager2. inflate builds the views and hands the root to
 * bind. bind looks up the three children by ID in that order and throws a NullPointerException
 * naming the first missing one, so a returned binding never holds a null view.
 */
package com.zenrarel.qualiacmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zenrarel.qualiacmodule.R;

public final class ActivityOnBoardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button onBoardingActionButton;

  @NonNull
  public final LinearLayout onBoardingIndicators;

  @NonNull
  public final ViewPager2 onBoardingViewPager;

  private ActivityOnBoardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button onBoardingActionButton, @NonNull LinearLayout onBoardingIndicators,
      @NonNull ViewPager2 onBoardingViewPager) {
    this.rootView = rootView;
    this.onBoardingActionButton = onBoardingActionButton;
    this.onBoardingIndicators = onBoardingIndicators;
    this.onBoardingViewPager = onBoardingViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. When attachToParent is true the root is added below,
    // which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_on_boarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnBoardingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first, so a break leaves id naming the view that was not
    // found.
    missingId: {
      id = R.id.onBoardingActionButton;
      Button onBoardingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingActionButton == null) {
        break missingId;
      }

      id = R.id.onBoardingIndicators;
      LinearLayout onBoardingIndicators = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingIndicators == null) {
        break missingId;
      }

      id = R.id.onBoardingViewPager;
      ViewPager2 onBoardingViewPager = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingViewPager == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with another root type throws
      // ClassCastException here.
      return new ActivityOnBoardingBinding((ConstraintLayout) rootView, onBoardingActionButton,
          onBoardingIndicators, onBoardingViewPager);
    }
    // For example, the message ends in id/onBoardingViewPager when only the pager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
