/*
 * Gives typed access to the switch in the switch layout and declares four bindable values: checked
 * state, checked-change listener, enabled flag and name. The static inflate and bind methods all
 * resolve R.layout.dynamic_form_switch through ViewDataBinding. The abstract setters leave to a
 * subclass how each value reaches the switch, while the getters return the protected fields those
 * setters write.
 */
package com.zenrarel.qualiacmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrarel.qualiacmodule.R;

public abstract class DynamicFormSwitchBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat dynamicFormSwitch;

  /**
   * Protected so a subclass setter can store the value the matching getter returns; assigning the
   * field directly schedules no view update.
   */
  @Bindable
  protected boolean mChecked;

  @Bindable
  protected CompoundButton.OnCheckedChangeListener mCheckedChangeListener;

  @Bindable
  protected boolean mEnable;

  @Bindable
  protected String mName;

  /**
   * Takes the switch already found in the inflated hierarchy; _localFieldCount is handed to
   * ViewDataBinding unchanged.
   */
  protected DynamicFormSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat dynamicFormSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dynamicFormSwitch = dynamicFormSwitch;
  }

  public abstract void setChecked(boolean checked);

  public boolean getChecked() {
    return mChecked;
  }

  public abstract void setCheckedChangeListener(
      @Nullable CompoundButton.OnCheckedChangeListener checkedChangeListener);

  @Nullable
  public CompoundButton.OnCheckedChangeListener getCheckedChangeListener() {
    return mCheckedChangeListener;
  }

  public abstract void setEnable(boolean enable);

  public boolean getEnable() {
    return mEnable;
  }

  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  /**
   * Default-component variant; with a null root nothing is attached, whatever attachToRoot says.
   */
  @NonNull
  public static DynamicFormSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DynamicFormSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DynamicFormSwitchBinding>inflateInternal(inflater, R.layout.dynamic_form_switch, root, attachToRoot, component);
  }

  /**
   * Inflates unattached and without a parent, so the caller places the root view.
   */
  @NonNull
  public static DynamicFormSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DynamicFormSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DynamicFormSwitchBinding>inflateInternal(inflater, R.layout.dynamic_form_switch, null, false, component);
  }

  /**
   * Binds a view already inflated from dynamic_form_switch with the default component.
   */
  public static DynamicFormSwitchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DynamicFormSwitchBinding bind(@NonNull View view, @Nullable Object component) {
    return (DynamicFormSwitchBinding)bind(component, view, R.layout.dynamic_form_switch);
  }
}
