/*
 * Wraps an inflated dynamic_form_edition_layout whose root view is itself the RecyclerView, so
 * getRoot and dynamicFormEditionRecyclerView return the same object. An instance comes either from
 * inflate, which builds the view tree and passes it to bind, or from bind on a view that already
 * exists.
 */
package com.zenrarel.qualiacmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenrarel.qualiacmodule.R;

public final class DynamicFormEditionLayoutBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView dynamicFormEditionRecyclerView;

  private DynamicFormEditionLayoutBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView dynamicFormEditionRecyclerView) {
    this.rootView = rootView;
    this.dynamicFormEditionRecyclerView = dynamicFormEditionRecyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicFormEditionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicFormEditionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false so it takes its layout params from parent
    // without being attached. When attachToParent is true it is added afterwards, so parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.dynamic_form_edition_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicFormEditionLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // bind does no child lookup and casts the root straight to RecyclerView, so a root of any
    // other type throws ClassCastException.
    RecyclerView view = (RecyclerView) rootView;

    return new DynamicFormEditionLayoutBinding((RecyclerView) rootView, view);
  }
}
