/*
 * Abstract data-binding holder for the dynamic_informations_layout_vertical layout. It exposes a
 * single LinearLayout and declares no bindable variables. The factory overloads all route to
 * ViewDataBinding's inflateInternal or bind with this layout's id. Those without a component
 * argument supply DataBindingUtil's default component.
 */
package com.zenrarel.qualiacmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrarel.qualiacmodule.R;

public abstract class DynamicInformationsLayoutVerticalBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout dynamicFormLayoutVertical;

  /**
   * _localFieldCount sizes the observable slots reserved in ViewDataBinding.
   */
  protected DynamicInformationsLayoutVerticalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout dynamicFormLayoutVertical) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dynamicFormLayoutVertical = dynamicFormLayoutVertical;
  }

  @NonNull
  public static DynamicInformationsLayoutVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the tree joins root immediately; otherwise root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.dynamic_informations_layout_vertical, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DynamicInformationsLayoutVerticalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout id fixes which tree is inflated, and the result is typed to this binding.
    return ViewDataBinding.<DynamicInformationsLayoutVerticalBinding>inflateInternal(inflater, R.layout.dynamic_informations_layout_vertical, root, attachToRoot, component);
  }

  @NonNull
  public static DynamicInformationsLayoutVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.dynamic_informations_layout_vertical, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DynamicInformationsLayoutVerticalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null root and false attach: the tree is returned detached.
    return ViewDataBinding.<DynamicInformationsLayoutVerticalBinding>inflateInternal(inflater, R.layout.dynamic_informations_layout_vertical, null, false, component);
  }

  @NonNull
  public static DynamicInformationsLayoutVerticalBinding bind(@NonNull View view) {
    // Uses the default component, as the other overloads without a component argument do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DynamicInformationsLayoutVerticalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must belong to dynamic_informations_layout_vertical, or the returned binding will
    // not be of this type and the cast fails.
    return (DynamicInformationsLayoutVerticalBinding)bind(component, view, R.layout.dynamic_informations_layout_vertical);
  }
}
