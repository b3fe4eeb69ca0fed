/*
 * Holds typed references to the views of the bottom_app_bar_layout layout: a BottomAppBar, a
 * FloatingActionButton, a MaterialToolbar and a FrameLayout content area, all under a
 * CoordinatorLayout root. inflate never attaches while inflating; it adds the result to the parent
 * only when asked, then hands the root to bind. bind resolves each required child by ID and throws
 * on the first one that is missing. The root is also exposed a second time as
 * bottomAppBarLayoutId, taken from the root view itself rather than looked up.
 */
package com.zenrarel.qualiacmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zenrarel.qualiacmodule.R;

public final class BottomAppBarLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final FrameLayout bottomAppBarContent;

  @NonNull
  public final FloatingActionButton bottomAppBarFab;

  /**
   * This is the same object as rootView: bind assigns it by cast and never looks it up among the
   * children.
   */
  @NonNull
  public final CoordinatorLayout bottomAppBarLayoutId;

  @NonNull
  public final MaterialToolbar bottomAppBarToolBar;

  private BottomAppBarLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomAppBar bottomAppBar, @NonNull FrameLayout bottomAppBarContent,
      @NonNull FloatingActionButton bottomAppBarFab,
      @NonNull CoordinatorLayout bottomAppBarLayoutId,
      @NonNull MaterialToolbar bottomAppBarToolBar) {
    this.rootView = rootView;
    this.bottomAppBar = bottomAppBar;
    this.bottomAppBarContent = bottomAppBarContent;
    this.bottomAppBarFab = bottomAppBarFab;
    this.bottomAppBarLayoutId = bottomAppBarLayoutId;
    this.bottomAppBarToolBar = bottomAppBarToolBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomAppBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomAppBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the returned view is the layout root; attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.bottom_app_bar_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomAppBarLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves the failing ID in id and breaks out to the throw below.
    missingId: {
      id = R.id.bottom_app_bar;
      BottomAppBar bottomAppBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomAppBar == null) {
        break missingId;
      }

      id = R.id.bottom_app_bar_content;
      FrameLayout bottomAppBarContent = ViewBindings.findChildViewById(rootView, id);
      if (bottomAppBarContent == null) {
        break missingId;
      }

      id = R.id.bottom_app_bar_fab;
      FloatingActionButton bottomAppBarFab = ViewBindings.findChildViewById(rootView, id);
      if (bottomAppBarFab == null) {
        break missingId;
      }

      // There is no null check because the root itself is used; the cast throws ClassCastException
      // if the layout root is not a CoordinatorLayout.
      CoordinatorLayout bottomAppBarLayoutId = (CoordinatorLayout) rootView;

      id = R.id.bottom_app_bar_tool_bar;
      MaterialToolbar bottomAppBarToolBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomAppBarToolBar == null) {
        break missingId;
      }

      return new BottomAppBarLayoutBinding((CoordinatorLayout) rootView, bottomAppBar,
          bottomAppBarContent, bottomAppBarFab, bottomAppBarLayoutId, bottomAppBarToolBar);
    }
    // For example, a missing toolbar produces a message ending in
    // com.zenrarel.qualiacmodule:id/bottom_app_bar_tool_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
