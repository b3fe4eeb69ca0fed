/*
 * Declares the data-binding contract for the fragment_add_expense_form layout: typed view fields,
 * a bindable AddExpenseViewModel, and static factories. Concrete view lookup and binding logic
 * live in a subclass. The inflate and bind factories delegate to ViewDataBinding with this
 * layout's id and a binding component, and the library then creates the concrete binding. The
 * non-deprecated overloads supply DataBindingUtil.getDefaultComponent() as that component.
 */
package com.zenrarel.qdf.expensereports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrarel.qdf.expensereports.R;
import com.zenrarel.qdf.expensereports.viewModel.AddExpenseViewModel;
import com.zenrarel.qualiacmodule.ui.EmptyRecyclerView;

public abstract class FragmentAddExpenseFormBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout fragmentAddExpenseFormLayoutRecyclers;

  /**
   * Wraps a ViewStub, so the views inside it exist only after the stub has been inflated.
   */
  @NonNull
  public final ViewStubProxy fragmentAddExpenseFormListEmpty;

  @NonNull
  public final TextView fragmentAddExpenseFormListTitle;

  @NonNull
  public final LinearLayout fragmentAddExpenseFormParentLayout;

  @NonNull
  public final RecyclerView fragmentAddExpenseFormRecyclerCategories;

  /**
   * Holds the EmptyRecyclerView class from the qualiacmodule UI package, unlike the plain
   * RecyclerView field above.
   */
  @NonNull
  public final EmptyRecyclerView fragmentAddExpenseFormRecyclerParentCategories;

  @NonNull
  public final FrameLayout frameLayoutChildCategories;

  @NonNull
  public final FrameLayout frameLayoutParentCategories;

  /**
   * Written by the subclass's setViewModel and read back by getViewModel, and it stays null until
   * a view model is set.
   */
  @Bindable
  protected AddExpenseViewModel mViewModel;

  /**
   * Passes the binding component, root and local field count to ViewDataBinding, then stores each
   * view the subclass resolved.
   */
  protected FragmentAddExpenseFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout fragmentAddExpenseFormLayoutRecyclers,
      ViewStubProxy fragmentAddExpenseFormListEmpty,
      TextView fragmentAddExpenseFormListTitle, LinearLayout fragmentAddExpenseFormParentLayout,
      RecyclerView fragmentAddExpenseFormRecyclerCategories,
      EmptyRecyclerView fragmentAddExpenseFormRecyclerParentCategories,
      FrameLayout frameLayoutChildCategories, FrameLayout frameLayoutParentCategories) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentAddExpenseFormLayoutRecyclers = fragmentAddExpenseFormLayoutRecyclers;
    this.fragmentAddExpenseFormListEmpty = fragmentAddExpenseFormListEmpty;
    this.fragmentAddExpenseFormListTitle = fragmentAddExpenseFormListTitle;
    this.fragmentAddExpenseFormParentLayout = fragmentAddExpenseFormParentLayout;
    this.fragmentAddExpenseFormRecyclerCategories = fragmentAddExpenseFormRecyclerCategories;
    this.fragmentAddExpenseFormRecyclerParentCategories = fragmentAddExpenseFormRecyclerParentCategories;
    this.frameLayoutChildCategories = frameLayoutChildCategories;
    this.frameLayoutParentCategories = frameLayoutParentCategories;
  }

  /**
   * Implementations must store the view model in mViewModel and request a rebind so bound views
   * reflect it.
   */
  public abstract void setViewModel(@Nullable AddExpenseViewModel viewModel);

  @Nullable
  public AddExpenseViewModel getViewModel() {
    // Returns null until setViewModel has been called.
    return mViewModel;
  }

  @NonNull
  public static FragmentAddExpenseFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and uses the deprecated overload for the actual
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddExpenseFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the ViewBinding classes, this passes attachToRoot straight to the library's
    // inflation, so attaching is not done by a separate addView call.
    return ViewDataBinding.<FragmentAddExpenseFormBinding>inflateInternal(inflater, R.layout.fragment_add_expense_form, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddExpenseFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddExpenseFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<FragmentAddExpenseFormBinding>inflateInternal(inflater, R.layout.fragment_add_expense_form, null, false, component);
  }

  @NonNull
  public static FragmentAddExpenseFormBinding bind(@NonNull View view) {
    // Binds a view that already holds this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddExpenseFormBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a general ViewDataBinding for this layout id, and the cast narrows it to
    // this type.
    return (FragmentAddExpenseFormBinding)bind(component, view, R.layout.fragment_add_expense_form);
  }
}
