/*
 * Binds the main expenses layout, a LinearLayout root holding a TabLayout and a ViewPager2, to
 * final typed fields. inflate creates the view tree from the layout resource and passes its root
 * to bind. bind checks the tab layout first and then the pager. On the first null lookup it leaves
 * the labelled block and throws a NullPointerException naming the id it was looking for.
 */
package com.zenrarel.qdf.expensereports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zenrarel.qdf.expensereports.R;

public final class FragmentMainExpensesListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout fgtMainExpensesTabLayout;

  @NonNull
  public final ViewPager2 fgtMainExpensesViewPager;

  private FragmentMainExpensesListBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout fgtMainExpensesTabLayout, @NonNull ViewPager2 fgtMainExpensesViewPager) {
    this.rootView = rootView;
    this.fgtMainExpensesTabLayout = fgtMainExpensesTabLayout;
    this.fgtMainExpensesViewPager = fgtMainExpensesViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainExpensesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainExpensesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main_expenses_list, parent, false);
    // The root is added to parent only after inflation. With attachToParent true, a null parent
    // fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainExpensesListBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the error below.
    int id;
    missingId: {
      id = R.id.fgt_main_expenses_tab_layout;
      // findChildViewById's result is inferred as TabLayout. A view with this id but of another
      // type therefore fails with ClassCastException here instead of returning null.
      TabLayout fgtMainExpensesTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (fgtMainExpensesTabLayout == null) {
        break missingId;
      }

      id = R.id.fgt_main_expenses_view_pager;
      ViewPager2 fgtMainExpensesViewPager = ViewBindings.findChildViewById(rootView, id);
      if (fgtMainExpensesViewPager == null) {
        break missingId;
      }

      // Reached only when both lookups found a view. The root must be a LinearLayout, or the cast
      // throws.
      return new FragmentMainExpensesListBinding((LinearLayout) rootView, fgtMainExpensesTabLayout,
          fgtMainExpensesViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
