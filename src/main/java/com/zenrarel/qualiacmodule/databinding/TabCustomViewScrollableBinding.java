/*
 * View binding for the tab_custom_view_scrollable layout, with the same two TextView ids and
 * ConstraintLayout root as the plain tab view binding. Only the layout resource differs. inflate
 * always inflates detached and then calls addView itself when attachToParent is set. bind resolves
 * the children by id and throws NullPointerException naming the first id it cannot find.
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

public final class TabCustomViewScrollableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tabNumbItem;

  @NonNull
  public final TextView tabWord;

  private TabCustomViewScrollableBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tabNumbItem, @NonNull TextView tabWord) {
    this.rootView = rootView;
    this.tabNumbItem = tabNumbItem;
    this.tabWord = tabWord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabCustomViewScrollableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabCustomViewScrollableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a true attachToParent needs a non-null parent or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.tab_custom_view_scrollable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabCustomViewScrollableBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor and reaches the error path with id set to
    // the view that was not found.
    missingId: {
      id = R.id.tab_numb_item;
      TextView tabNumbItem = ViewBindings.findChildViewById(rootView, id);
      if (tabNumbItem == null) {
        break missingId;
      }

      id = R.id.tab_word;
      TextView tabWord = ViewBindings.findChildViewById(rootView, id);
      if (tabWord == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new TabCustomViewScrollableBinding((ConstraintLayout) rootView, tabNumbItem, tabWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
