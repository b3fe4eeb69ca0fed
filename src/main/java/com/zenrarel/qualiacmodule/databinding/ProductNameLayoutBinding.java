/*
 * Declares the views and the onTextPrimary value of the product-name layout binding, and leaves
 * setOnTextPrimary and the rebinding logic to a subclass. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with the product_name_layout resource. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.zenrarel.qualiacmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrarel.qualiacmodule.R;

public abstract class ProductNameLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView loginHeaderIcon;

  @NonNull
  public final ConstraintLayout loginHeaderProduct;

  /**
   * The subclass reads this during executeBindings, where null is treated as false.
   */
  @Bindable
  protected Boolean mOnTextPrimary;

  /**
   * The view references come already cast from the subclass's mapped bindings array and stay fixed
   * for the life of the binding.
   */
  protected ProductNameLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView loginHeaderIcon, ConstraintLayout loginHeaderProduct) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginHeaderIcon = loginHeaderIcon;
    this.loginHeaderProduct = loginHeaderProduct;
  }

  public abstract void setOnTextPrimary(@Nullable Boolean onTextPrimary);

  @Nullable
  public Boolean getOnTextPrimary() {
    return mOnTextPrimary;
  }

  @NonNull
  public static ProductNameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductNameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProductNameLayoutBinding>inflateInternal(inflater, R.layout.product_name_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a view
   * hierarchy.
   */
  @NonNull
  public static ProductNameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductNameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProductNameLayoutBinding>inflateInternal(inflater, R.layout.product_name_layout, null, false, component);
  }

  /**
   * Binds a view already inflated from product_name_layout, using the default component.
   */
  public static ProductNameLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductNameLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ProductNameLayoutBinding)bind(component, view, R.layout.product_name_layout);
  }
}
