/*
 * Declares the data-binding contract for the item_container_boarding layout: three typed view
 * fields, one bindable OnBoardingItem variable and static factories. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with that layout id. Both bind overloads go through
 * ViewDataBinding.bind, so the data-binding runtime creates the concrete instance. The abstract
 * setViewModel is left to a subclass, which also refreshes the views.
 */
package com.zenrarel.qualiacmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrarel.qualiacmodule.R;
import com.zenrarel.qualiacmodule.utils.ui.onboarding.OnBoardingItem;

public abstract class ItemContainerBoardingBinding extends ViewDataBinding {
  @NonNull
  public final TextView onBoardingItemDescription;

  @NonNull
  public final ImageView onBoardingItemImage;

  @NonNull
  public final TextView onBoardingItemTitle;

  /**
   * Written only through the subclass setter; getViewModel returns whatever was last stored, which
   * is null until a view model has been set.
   */
  @Bindable
  protected OnBoardingItem mViewModel;

  /**
   * _localFieldCount is handed to the superclass to size its tracking of observable fields.
   */
  protected ItemContainerBoardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView onBoardingItemDescription, ImageView onBoardingItemImage,
      TextView onBoardingItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.onBoardingItemDescription = onBoardingItemDescription;
    this.onBoardingItemImage = onBoardingItemImage;
    this.onBoardingItemTitle = onBoardingItemTitle;
  }

  public abstract void setViewModel(@Nullable OnBoardingItem viewModel);

  @Nullable
  public OnBoardingItem getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemContainerBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, which may be null; the deprecated
    // overload below does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemContainerBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemContainerBoardingBinding>inflateInternal(inflater, R.layout.item_container_boarding, root, attachToRoot, component);
  }

  @NonNull
  public static ItemContainerBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemContainerBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as inflating with a null parent and no attachment, so the root gets no LayoutParams
    // from a parent.
    return ViewDataBinding.<ItemContainerBoardingBinding>inflateInternal(inflater, R.layout.item_container_boarding, null, false, component);
  }

  public static ItemContainerBoardingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemContainerBoardingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding created for R.layout.item_container_boarding extending this
    // class; a view inflated from another layout does not meet that.
    return (ItemContainerBoardingBinding)bind(component, view, R.layout.item_container_boarding);
  }
}
