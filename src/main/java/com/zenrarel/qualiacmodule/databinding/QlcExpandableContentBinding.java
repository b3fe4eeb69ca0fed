/*
 * Wraps the qlc_expandable_content layout so callers reach its views through typed fields instead
 * of repeated findViewById calls. Both inflate overloads build the view tree and pass it to bind,
 * which finds the three child views by id and builds the binding through the private constructor.
 * bind can also be called on a view inflated elsewhere. All four references are final and set
 * once, so one binding describes one fixed tree.
 */
package com.zenrarel.qualiacmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrarel.qualiacmodule.R;

public final class QlcExpandableContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView expandableContent;

  @NonNull
  public final ConstraintLayout expandableContentLayout;

  @NonNull
  public final TextView expandableContentName;

  private QlcExpandableContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView expandableContent, @NonNull ConstraintLayout expandableContentLayout,
      @NonNull TextView expandableContentName) {
    this.rootView = rootView;
    this.expandableContent = expandableContent;
    this.expandableContentLayout = expandableContentLayout;
    this.expandableContentName = expandableContentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QlcExpandableContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QlcExpandableContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params, and the view is attached separately by
    // addView so the inflated root is returned rather than the parent. A null parent with
    // attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.qlc_expandable_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QlcExpandableContentBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id for the error message.
    int id;
    // Each failed lookup breaks out while id still holds that view's id. For example, if
    // expandable_content_layout is missing, the message gives that id's full resource name, not
    // expandable_content's.
    missingId: {
      id = R.id.expandable_content;
      TextView expandableContent = ViewBindings.findChildViewById(rootView, id);
      if (expandableContent == null) {
        break missingId;
      }

      id = R.id.expandable_content_layout;
      ConstraintLayout expandableContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandableContentLayout == null) {
        break missingId;
      }

      id = R.id.expandable_content_name;
      TextView expandableContentName = ViewBindings.findChildViewById(rootView, id);
      if (expandableContentName == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a LinearLayout, even when all three
      // children were found.
      return new QlcExpandableContentBinding((LinearLayout) rootView, expandableContent,
          expandableContentLayout, expandableContentName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
