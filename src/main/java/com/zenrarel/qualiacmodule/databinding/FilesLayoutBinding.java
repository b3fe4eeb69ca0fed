/*
 * Abstract data-binding holder for the files_layout layout. It exposes an add button, a proxy for
 * a view stub that holds the empty view, an EmptyRecyclerView and a SwipeRefreshLayout. It has one
 * bindable variable, an EntityDocumentViewModel. The subclass implements setViewModel, and
 * getViewModel returns what that setter stored. The static factories route to ViewDataBinding's
 * inflateInternal or bind with the files_layout id, defaulting the component when none is passed.
 */
package com.zenrarel.qualiacmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zenrarel.qualiacmodule.R;
import com.zenrarel.qualiacmodule.ui.EmptyRecyclerView;
import com.zenrarel.qualiacmodule.viewmodel.EntityDocumentViewModel;

public abstract class FilesLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton documentsBtnAdd;

  /**
   * A ViewStubProxy rather than the view itself, because the stub's content exists only after it
   * is inflated; until then the proxy has no binding.
   */
  @NonNull
  public final ViewStubProxy documentsEmptyView;

  @NonNull
  public final EmptyRecyclerView documentsRecycler;

  @NonNull
  public final SwipeRefreshLayout documentsRefreshView;

  /**
   * Null until setViewModel runs; with no view model the implementation treats edition as false.
   */
  @Bindable
  protected EntityDocumentViewModel mViewModel;

  /**
   * Receives the views already resolved by the subclass; _localFieldCount reserves observable
   * slots in ViewDataBinding.
   */
  protected FilesLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton documentsBtnAdd, ViewStubProxy documentsEmptyView,
      EmptyRecyclerView documentsRecycler, SwipeRefreshLayout documentsRefreshView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.documentsBtnAdd = documentsBtnAdd;
    this.documentsEmptyView = documentsEmptyView;
    this.documentsRecycler = documentsRecycler;
    this.documentsRefreshView = documentsRefreshView;
  }

  /**
   * Implementations must store the value in mViewModel and schedule a rebind so the add button's
   * state follows the new model.
   */
  public abstract void setViewModel(@Nullable EntityDocumentViewModel viewModel);

  @Nullable
  public EntityDocumentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FilesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the tree joins root now or only takes its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.files_layout, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FilesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Fixes the layout id and types the result as this binding.
    return ViewDataBinding.<FilesLayoutBinding>inflateInternal(inflater, R.layout.files_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FilesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.files_layout, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FilesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, no attachment: the tree is returned detached.
    return ViewDataBinding.<FilesLayoutBinding>inflateInternal(inflater, R.layout.files_layout, null, false, component);
  }

  @NonNull
  public static FilesLayoutBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component, like the other overloads without one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FilesLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from files_layout, or the cast fails.
    return (FilesLayoutBinding)bind(component, view, R.layout.files_layout);
  }
}
