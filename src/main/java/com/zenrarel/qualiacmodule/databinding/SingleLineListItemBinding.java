/*
 * Declares the abstract binding for the single-line list item layout. It exposes seven views as
 * final fields and holds two bindable values, a click listener and a view model, whose contents
 * decide what those views show. Instances come only from the static inflate and bind factories.
 * These pass R.layout.single_line_list_item to ViewDataBinding, and the data binding library
 * builds the concrete subclass. The setters are abstract, so that subclass decides how a new value
 * is scheduled onto the views. The getters return the last value stored, which is null until a
 * setter has run.
 */
package com.zenrarel.qualiacmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrarel.qualiacmodule.R;
import com.zenrarel.qualiacmodule.holder.SingleLineListItemHolderBinding;

public abstract class SingleLineListItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout singleLineListItemContentLayout;

  @NonNull
  public final View singleLineListItemDividerBottom;

  @NonNull
  public final View singleLineListItemDividerTop;

  @NonNull
  public final ImageView singleLineListItemRightIcon;

  @NonNull
  public final ImageView singleLineListItemRoundIcon;

  @NonNull
  public final ImageView singleLineListItemSmallIcon;

  @NonNull
  public final TextView singleLineListItemText;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Last view model handed to setViewModel; null means there is no data, not that the item is
   * empty.
   */
  @Bindable
  protected SingleLineListItemHolderBinding.SingleLineListItemHolderBindingViewModel mViewModel;

  /**
   * Called by the concrete subclass with views it has already located in the inflated hierarchy;
   * _localFieldCount is how many observable fields that subclass tracks.
   */
  protected SingleLineListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout singleLineListItemContentLayout, View singleLineListItemDividerBottom,
      View singleLineListItemDividerTop, ImageView singleLineListItemRightIcon,
      ImageView singleLineListItemRoundIcon, ImageView singleLineListItemSmallIcon,
      TextView singleLineListItemText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.singleLineListItemContentLayout = singleLineListItemContentLayout;
    this.singleLineListItemDividerBottom = singleLineListItemDividerBottom;
    this.singleLineListItemDividerTop = singleLineListItemDividerTop;
    this.singleLineListItemRightIcon = singleLineListItemRightIcon;
    this.singleLineListItemRoundIcon = singleLineListItemRoundIcon;
    this.singleLineListItemSmallIcon = singleLineListItemSmallIcon;
    this.singleLineListItemText = singleLineListItemText;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setViewModel(@Nullable SingleLineListItemHolderBinding.SingleLineListItemHolderBindingViewModel viewModel);

  @Nullable
  public SingleLineListItemHolderBinding.SingleLineListItemHolderBindingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SingleLineListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil, which is null unless one has
    // been registered there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SingleLineListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the single-line layout and returns the binding mapped to it,
    // attaching to root only when attachToRoot is true.
    return ViewDataBinding.<SingleLineListItemBinding>inflateInternal(inflater, R.layout.single_line_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static SingleLineListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SingleLineListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the view detached and without parent layout
    // params.
    return ViewDataBinding.<SingleLineListItemBinding>inflateInternal(inflater, R.layout.single_line_list_item, null, false, component);
  }

  public static SingleLineListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SingleLineListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view already inflated from this layout; the cast holds because
    // the layout id selects this binding type.
    return (SingleLineListItemBinding)bind(component, view, R.layout.single_line_list_item);
  }
}
