/*
 * Gives typed access to the three views of the dynamic_form_auto_complete layout: an end icon, a
 * text input layout and an auto-complete text view. It also holds two bindable values, a field
 * name and an enabled flag. The setters are abstract, so a concrete subclass decides how a stored
 * value reaches the views. The getters here only read the protected fields that those setters
 * write. Instances come from the static inflate and bind methods, which hand the work to
 * ViewDataBinding, rather than from the protected constructor.
 */
package com.zenrarel.qualiacmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.zenrarel.qualiacmodule.R;

public abstract class DynamicFormAutoCompleteBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView dynamicFormAutoCompleteEndIcon;

  @NonNull
  public final TextInputLayout dynamicFormAutoCompleteTextInputLayout;

  @NonNull
  public final AutoCompleteTextView dynamicFormAutoCompleteTextView;

  /**
   * Read back by getEnabled. The concrete setEnabled writes it and also schedules the three views
   * to be refreshed.
   */
  @Bindable
  protected boolean mEnabled;

  /**
   * Becomes the hint of the text input layout when the subclass rebinds.
   */
  @Bindable
  protected String mFieldName;

  /**
   * _localFieldCount is the number of observable fields this binding listens to. The concrete
   * subclass passes 0 because neither value is observable.
   */
  protected DynamicFormAutoCompleteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView dynamicFormAutoCompleteEndIcon,
      TextInputLayout dynamicFormAutoCompleteTextInputLayout,
      AutoCompleteTextView dynamicFormAutoCompleteTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dynamicFormAutoCompleteEndIcon = dynamicFormAutoCompleteEndIcon;
    this.dynamicFormAutoCompleteTextInputLayout = dynamicFormAutoCompleteTextInputLayout;
    this.dynamicFormAutoCompleteTextView = dynamicFormAutoCompleteTextView;
  }

  public abstract void setFieldName(@Nullable String FieldName);

  @Nullable
  public String getFieldName() {
    return mFieldName;
  }

  public abstract void setEnabled(boolean Enabled);

  public boolean getEnabled() {
    return mEnabled;
  }

  @NonNull
  public static DynamicFormAutoCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which stays null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DynamicFormAutoCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding built for its root. attachToRoot
    // decides whether that root is added to root.
    return ViewDataBinding.<DynamicFormAutoCompleteBinding>inflateInternal(inflater, R.layout.dynamic_form_auto_complete, root, attachToRoot, component);
  }

  @NonNull
  public static DynamicFormAutoCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DynamicFormAutoCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the returned root is not attached anywhere, and the caller
    // must add it to a view group itself.
    return ViewDataBinding.<DynamicFormAutoCompleteBinding>inflateInternal(inflater, R.layout.dynamic_form_auto_complete, null, false, component);
  }

  public static DynamicFormAutoCompleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DynamicFormAutoCompleteBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only fits when view is the root of a dynamic_form_auto_complete layout.
    return (DynamicFormAutoCompleteBinding)bind(component, view, R.layout.dynamic_form_auto_complete);
  }
}
