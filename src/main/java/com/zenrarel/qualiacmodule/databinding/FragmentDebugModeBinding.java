/*
 * Declares the binding for the debug mode layout: seven public view references and a bindable
 * DifficultyActivityViewModel variable, plus static factories. The inflate and bind overloads all
 * resolve through the fragment_debug_mode layout id. Those without a component argument use
 * DataBindingUtil.getDefaultComponent(). Storing the view model is left to the concrete subclass,
 * which also registers it for change events and schedules a rebind. getViewModel only reads the
 * stored field, so it returns null until a view model has been set.
 */
package com.zenrarel.qualiacmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.zenrarel.qualiacmodule.R;
import com.zenrarel.qualiacmodule.viewmodel.DifficultyActivityViewModel;

public abstract class FragmentDebugModeBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setViewModel; read by its executeBindings and by the switch's
   * write-back listener.
   */
  @Bindable
  protected DifficultyActivityViewModel mViewModel;

  @NonNull
  public final MaterialButton debugModeButtonSendFile;

  @NonNull
  public final TextView debugModeDescription;

  @NonNull
  public final MaterialRadioButton debugModeRecordOptionLocalFile;

  @NonNull
  public final RadioGroup debugModeRecordOptionRadioGroup;

  @NonNull
  public final TextView debugModeRecordOptionTitle;

  @NonNull
  public final SwitchMaterial debugModeSwitch;

  @NonNull
  public final TextView debugModeTitle;

  /**
   * Values arrive from the subclass's mapped slots in this parameter order. _localFieldCount
   * reserves observable slots, and the subclass passes 2: one for the view model and one for its
   * maintenance-mode flag.
   */
  protected FragmentDebugModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton debugModeButtonSendFile, TextView debugModeDescription,
      MaterialRadioButton debugModeRecordOptionLocalFile, RadioGroup debugModeRecordOptionRadioGroup,
      TextView debugModeRecordOptionTitle, SwitchMaterial debugModeSwitch, TextView debugModeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.debugModeButtonSendFile = debugModeButtonSendFile;
    this.debugModeDescription = debugModeDescription;
    this.debugModeRecordOptionLocalFile = debugModeRecordOptionLocalFile;
    this.debugModeRecordOptionRadioGroup = debugModeRecordOptionRadioGroup;
    this.debugModeRecordOptionTitle = debugModeRecordOptionTitle;
    this.debugModeSwitch = debugModeSwitch;
    this.debugModeTitle = debugModeTitle;
  }

  @NonNull
  public static FragmentDebugModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDebugModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_debug_mode, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDebugModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDebugModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_debug_mode, null, false, component);
  }

  public static FragmentDebugModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDebugModeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDebugModeBinding)bind(component, view, R.layout.fragment_debug_mode);
  }

  /**
   * The subclass stores the value in mViewModel, registers it in an observable slot, sets a dirty
   * bit and requests a rebind.
   */
  public abstract void setViewModel(@Nullable DifficultyActivityViewModel viewModel);

  @Nullable
  public DifficultyActivityViewModel getViewModel() {
    return mViewModel;
  }
}
