/*
 * Declares the data-binding holder for dynamic_form_spinner, exposing the divider, the
 * LinearLayout container, the Spinner and its hint TextView as fields. It declares no bindable
 * variables, so the holder only gives typed access to views. The static inflate and bind methods
 * defer to ViewDataBinding, using the default DataBindingUtil component unless one is given, and
 * return the concrete subclass registered for the layout.
 */
package com.zenrarel.qualiacmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrarel.qualiacmodule.R;

public abstract class DynamicFormSpinnerBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout dynamicFormLayoutSpinner;

  @NonNull
  public final Spinner dynamicFormSpinner;

  @NonNull
  public final TextView dynamicFormSpinnerHintTextView;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the concrete subclass
   * passes 0.
   */
  protected DynamicFormSpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, LinearLayout dynamicFormLayoutSpinner, Spinner dynamicFormSpinner,
      TextView dynamicFormSpinnerHintTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.dynamicFormLayoutSpinner = dynamicFormLayoutSpinner;
    this.dynamicFormSpinner = dynamicFormSpinner;
    this.dynamicFormSpinnerHintTextView = dynamicFormSpinnerHintTextView;
  }

  /**
   * Uses the default component and hands attachToRoot through to the library inflation.
   */
  @NonNull
  public static DynamicFormSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DynamicFormSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the binding registered for the dynamic_form_spinner layout id.
    return ViewDataBinding.<DynamicFormSpinnerBinding>inflateInternal(inflater, R.layout.dynamic_form_spinner, root, attachToRoot, component);
  }

  @NonNull
  public static DynamicFormSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DynamicFormSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DynamicFormSpinnerBinding>inflateInternal(inflater, R.layout.dynamic_form_spinner, null, false, component);
  }

  /**
   * Binds a view tree already inflated from dynamic_form_spinner, using the default component.
   */
  public static DynamicFormSpinnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DynamicFormSpinnerBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the concrete binding by layout id, and the cast narrows it to this
    // abstract type.
    return (DynamicFormSpinnerBinding)bind(component, view, R.layout.dynamic_form_spinner);
  }
}
