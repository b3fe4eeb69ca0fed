/*
 * Declares the empty-state layout's icon, primary text, secondary text and root view, plus the
 * view model those views are filled from. The subclass supplies setViewModel and the rebinding.
 * The inflate and bind overloads all resolve to the qlc_empty_view layout, and those without a
 * component pass DataBindingUtil.getDefaultComponent().
 */
package com.zenrarel.qualiacmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrarel.qualiacmodule.R;
import com.zenrarel.qualiacmodule.holder.EmptyViewHolder;

public abstract class QlcEmptyViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView emptyIcon;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView emptyTextSecondary;

  @NonNull
  public final ConstraintLayout qlcEmptyViewRootId;

  /**
   * Holds the last view model passed to setViewModel. getViewModel returns it, and it is null
   * until one is set.
   */
  @Bindable
  protected EmptyViewHolder.EmptyViewHolderViewModel mViewModel;

  /**
   * The subclass passes the four views already cast from its mapped array; they are kept as final
   * references.
   */
  protected QlcEmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView emptyIcon, TextView emptyText, TextView emptyTextSecondary,
      ConstraintLayout qlcEmptyViewRootId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyIcon = emptyIcon;
    this.emptyText = emptyText;
    this.emptyTextSecondary = emptyTextSecondary;
    this.qlcEmptyViewRootId = qlcEmptyViewRootId;
  }

  public abstract void setViewModel(@Nullable EmptyViewHolder.EmptyViewHolderViewModel viewModel);

  @Nullable
  public EmptyViewHolder.EmptyViewHolderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static QlcEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QlcEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QlcEmptyViewBinding>inflateInternal(inflater, R.layout.qlc_empty_view, root, attachToRoot, component);
  }

  /**
   * Returns a binding whose root is not attached anywhere, so getRoot() must be added to a parent
   * before it is displayed.
   */
  @NonNull
  public static QlcEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QlcEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<QlcEmptyViewBinding>inflateInternal(inflater, R.layout.qlc_empty_view, null, false, component);
  }

  /**
   * Binds an existing view inflated from qlc_empty_view, using the default component.
   */
  public static QlcEmptyViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QlcEmptyViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (QlcEmptyViewBinding)bind(component, view, R.layout.qlc_empty_view);
  }
}
