/*
 * Gives typed access to the three named views of zenrarel_app so callers need no findViewById.
 * Both inflate overloads end in bind, which looks up the views in the order bottom space, name,
 * top space and stops with NullPointerException at the first one missing. bind can also wrap a
 * tree inflated elsewhere. The fields are final, tying one binding to one tree.
 */
package com.zenrarel.qualiacmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrarel.qualiacmodule.R;

/**
 * Binds zenrarel_app: a ConstraintLayout root holding a name TextView between top and bottom space
 * views.
 */
public final class ZenrarelAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View zenrarelAppBottomSpace;

  @NonNull
  public final TextView zenrarelAppName;

  @NonNull
  public final View zenrarelAppTopSpace;

  private ZenrarelAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull View zenrarelAppBottomSpace, @NonNull TextView zenrarelAppName,
      @NonNull View zenrarelAppTopSpace) {
    this.rootView = rootView;
    this.zenrarelAppBottomSpace = zenrarelAppBottomSpace;
    this.zenrarelAppName = zenrarelAppName;
    this.zenrarelAppTopSpace = zenrarelAppTopSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZenrarelAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZenrarelAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the ConstraintLayout root is returned, then added to the
    // parent by hand. attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.zenrarel_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenrarelAppBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id for the error message.
    int id;
    // Lookup order decides the error. If zenrarel_app_bottom_space is present but
    // zenrarel_app_name is missing, id still holds the name's id, the message gives its full
    // resource name, and the top space is never looked up.
    missingId: {
      id = R.id.zenrarel_app_bottom_space;
      View zenrarelAppBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (zenrarelAppBottomSpace == null) {
        break missingId;
      }

      id = R.id.zenrarel_app_name;
      TextView zenrarelAppName = ViewBindings.findChildViewById(rootView, id);
      if (zenrarelAppName == null) {
        break missingId;
      }

      id = R.id.zenrarel_app_top_space;
      View zenrarelAppTopSpace = ViewBindings.findChildViewById(rootView, id);
      if (zenrarelAppTopSpace == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ZenrarelAppBinding((ConstraintLayout) rootView, zenrarelAppBottomSpace,
          zenrarelAppName, zenrarelAppTopSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
