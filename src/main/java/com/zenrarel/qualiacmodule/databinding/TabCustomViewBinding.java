/*
 * View binding for the tab_custom_view layout: a ConstraintLayout root and two TextViews, built
 * only through the static inflate and bind methods. inflate never lets the inflater attach the
 * view; it adds the view to the parent itself when asked. bind looks up both children by id and
 * fails at once if either is absent.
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

public final class TabCustomViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tabNumbItem;

  @NonNull
  public final TextView tabWord;

  private TabCustomViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tabNumbItem,
      @NonNull TextView tabWord) {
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
  public static TabCustomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabCustomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true with a null parent, parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.tab_custom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabCustomViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends each failed lookup to one shared error path, where id still holds
    // the id that was not found.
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

      // The cast throws ClassCastException if the root of the layout is not a ConstraintLayout.
      return new TabCustomViewBinding((ConstraintLayout) rootView, tabNumbItem, tabWord);
    }
    // getResourceName turns the int id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
