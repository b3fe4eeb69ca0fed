/*
 * Abstract data-binding holder for the dynamic_form_time_layout layout. It exposes the time edit
 * text, its input layout, and two bindable strings: a field name and a printed hour. Subclasses
 * implement the two setters, and the getters read the protected fields those setters write. Every
 * static factory ends in ViewDataBinding's inflateInternal or bind with this layout's id. The
 * overloads without a component pass DataBindingUtil's default component.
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

public abstract class DynamicFormTimeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText dynamicFormTimeEditText;

  @NonNull
  public final TextInputLayout dynamicFormTimeTextInputLayout;

  /**
   * Backing value read by getFieldName; it is null until setFieldName is called, and only the
   * setter should write it so the view gets refreshed.
   */
  @Bindable
  protected String mFieldName;

  /**
   * Backing value read by getPrintHour; like mFieldName it stays null until its setter runs.
   */
  @Bindable
  protected String mPrintHour;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots to reserve; the time layout
   * observes nothing, so its implementation passes 0.
   */
  protected DynamicFormTimeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText dynamicFormTimeEditText, TextInputLayout dynamicFormTimeTextInputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dynamicFormTimeEditText = dynamicFormTimeEditText;
    this.dynamicFormTimeTextInputLayout = dynamicFormTimeTextInputLayout;
  }

  /**
   * Implementations must store the value in mFieldName and schedule a rebind; the getter alone
   * never touches the views.
   */
  public abstract void setFieldName(@Nullable String fieldName);

  @Nullable
  public String getFieldName() {
    return mFieldName;
  }

  public abstract void setPrintHour(@Nullable String printHour);

  @Nullable
  public String getPrintHour() {
    return mPrintHour;
  }

  @NonNull
  public static DynamicFormTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot adds the inflated tree to root at once; with false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.dynamic_form_time_layout, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DynamicFormTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DynamicFormTimeLayoutBinding>inflateInternal(inflater, R.layout.dynamic_form_time_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DynamicFormTimeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned tree has no layout params until it is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.dynamic_form_time_layout, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DynamicFormTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DynamicFormTimeLayoutBinding>inflateInternal(inflater, R.layout.dynamic_form_time_layout, null, false, component);
  }

  @NonNull
  public static DynamicFormTimeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DynamicFormTimeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast, so the view must come from dynamic_form_time_layout; a view from another
    // layout yields a binding of another type and fails here.
    return (DynamicFormTimeLayoutBinding)bind(component, view, R.layout.dynamic_form_time_layout);
  }
}
