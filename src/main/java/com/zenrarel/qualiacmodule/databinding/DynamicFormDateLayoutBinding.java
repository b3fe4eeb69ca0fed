/*
 * Gives typed access to the edit text and text input layout of the dynamic_form_date_layout
 * layout. It also holds two bindable strings: the displayed date text and the field name. The
 * setters are abstract, so a concrete subclass stores each value and pushes it to its view. The
 * getters only read the protected fields. Instances come from the static inflate and bind methods,
 * which hand the work to ViewDataBinding with this layout's resource id.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zenrarel.qualiacmodule.R;

public abstract class DynamicFormDateLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText dynamicFormDateEditText;

  @NonNull
  public final TextInputLayout dynamicFormDateTextInputLayout;

  /**
   * Already formatted text shown in the edit text. No parsing or date checks happen in the
   * binding.
   */
  @Bindable
  protected String mFieldDateString;

  /**
   * Becomes the hint of the text input layout when the subclass rebinds.
   */
  @Bindable
  protected String mFieldName;

  /**
   * _localFieldCount is the number of observable fields watched. The concrete subclass passes 0.
   */
  protected DynamicFormDateLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText dynamicFormDateEditText,
      TextInputLayout dynamicFormDateTextInputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dynamicFormDateEditText = dynamicFormDateEditText;
    this.dynamicFormDateTextInputLayout = dynamicFormDateTextInputLayout;
  }

  public abstract void setFieldDateString(@Nullable String FieldDateString);

  @Nullable
  public String getFieldDateString() {
    return mFieldDateString;
  }

  public abstract void setFieldName(@Nullable String FieldName);

  @Nullable
  public String getFieldName() {
    return mFieldName;
  }

  @NonNull
  public static DynamicFormDateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which stays null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DynamicFormDateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root.
    return ViewDataBinding.<DynamicFormDateLayoutBinding>inflateInternal(inflater, R.layout.dynamic_form_date_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DynamicFormDateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DynamicFormDateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root has no parent; the caller must attach it.
    return ViewDataBinding.<DynamicFormDateLayoutBinding>inflateInternal(inflater, R.layout.dynamic_form_date_layout, null, false, component);
  }

  public static DynamicFormDateLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DynamicFormDateLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only fits when view is the root of a dynamic_form_date_layout layout.
    return (DynamicFormDateLayoutBinding)bind(component, view, R.layout.dynamic_form_date_layout);
  }
}
