/*
 * Base binding for the dynamic_form_auto_complete_text_input_layout layout, exposing its end icon,
 * its text input layout and its auto-complete field as final fields. A concrete subclass supplies
 * these views through the protected constructor. Every static inflate and bind overload passes
 * this layout id to ViewDataBinding.inflateInternal or bind, and uses
 * DataBindingUtil.getDefaultComponent when no component is given.
 */
package com.zenrarel.qualiacmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.zenrarel.qualiacmodule.R;

public abstract class DynamicFormAutoCompleteTextInputLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView dynamicFormAutoCompleteEndIcon;

  @NonNull
  public final TextInputLayout dynamicFormAutoCompleteTextInputLayout;

  @NonNull
  public final AutoCompleteTextView dynamicFormAutoCompleteTextView;

  protected DynamicFormAutoCompleteTextInputLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView dynamicFormAutoCompleteEndIcon,
      TextInputLayout dynamicFormAutoCompleteTextInputLayout,
      AutoCompleteTextView dynamicFormAutoCompleteTextView) {
    // _localFieldCount is the number of observables the subclass tracks, and it is passed
    // unchanged to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.dynamicFormAutoCompleteEndIcon = dynamicFormAutoCompleteEndIcon;
    this.dynamicFormAutoCompleteTextInputLayout = dynamicFormAutoCompleteTextInputLayout;
    this.dynamicFormAutoCompleteTextView = dynamicFormAutoCompleteTextView;
  }

  @NonNull
  public static DynamicFormAutoCompleteTextInputLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DynamicFormAutoCompleteTextInputLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // root may be null. attachToRoot is passed through, so the inflated view is added to root only
    // when it is true.
    return ViewDataBinding.<DynamicFormAutoCompleteTextInputLayoutBinding>inflateInternal(inflater, R.layout.dynamic_form_auto_complete_text_input_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DynamicFormAutoCompleteTextInputLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with the default component and with no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DynamicFormAutoCompleteTextInputLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and no attaching, the returned view is not added to any hierarchy.
    return ViewDataBinding.<DynamicFormAutoCompleteTextInputLayoutBinding>inflateInternal(inflater, R.layout.dynamic_form_auto_complete_text_input_layout, null, false, component);
  }

  public static DynamicFormAutoCompleteTextInputLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DynamicFormAutoCompleteTextInputLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that view is the root of this layout.
    return (DynamicFormAutoCompleteTextInputLayoutBinding)bind(component, view, R.layout.dynamic_form_auto_complete_text_input_layout);
  }
}
