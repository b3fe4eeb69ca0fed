/*
 * Declares the binding for the biometric confirmation layout: seven public view references set
 * once by the constructor, plus static factories. All four inflate overloads reach
 * ViewDataBinding.inflateInternal with the fragment_biometric_confirmation layout id. Both bind
 * overloads reach ViewDataBinding.bind with the same id. The overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent(). The data binding library picks the
 * concrete subclass from the layout id, so callers only ever handle this abstract type.
 */
package com.zenrarel.qualiacmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.zenrarel.qualiacmodule.R;

public abstract class FragmentBiometricConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton biometricConfirmationButtonOk;

  @NonNull
  public final AppCompatImageView biometricConfirmationIcon;

  @NonNull
  public final TextView biometricConfirmationMessage;

  @NonNull
  public final TextView biometricConfirmationSecondaryMessage;

  @NonNull
  public final AppCompatImageView crossBtn;

  @NonNull
  public final Guideline percentEndGuideline88;

  @NonNull
  public final Guideline percentGuideline12;

  /**
   * Receives views that have already been located in the layout. The subclass passes its mapped
   * slots in this parameter order, so reordering the parameters here must be matched there.
   * _localFieldCount tells the base class how many observable slots to reserve.
   */
  protected FragmentBiometricConfirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton biometricConfirmationButtonOk,
      AppCompatImageView biometricConfirmationIcon, TextView biometricConfirmationMessage,
      TextView biometricConfirmationSecondaryMessage, AppCompatImageView crossBtn,
      Guideline percentEndGuideline88, Guideline percentGuideline12) {
    super(_bindingComponent, _root, _localFieldCount);
    this.biometricConfirmationButtonOk = biometricConfirmationButtonOk;
    this.biometricConfirmationIcon = biometricConfirmationIcon;
    this.biometricConfirmationMessage = biometricConfirmationMessage;
    this.biometricConfirmationSecondaryMessage = biometricConfirmationSecondaryMessage;
    this.crossBtn = crossBtn;
    this.percentEndGuideline88 = percentEndGuideline88;
    this.percentGuideline12 = percentGuideline12;
  }

  @NonNull
  public static FragmentBiometricConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBiometricConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root, so root must then be non-null.
    // The component object is passed through to the binding unchanged and may be null.
    return ViewDataBinding.<FragmentBiometricConfirmationBinding>inflateInternal(inflater, R.layout.fragment_biometric_confirmation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBiometricConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBiometricConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBiometricConfirmationBinding>inflateInternal(inflater, R.layout.fragment_biometric_confirmation, null, false, component);
  }

  public static FragmentBiometricConfirmationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBiometricConfirmationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of a fragment_biometric_confirmation layout, because the
    // library's lookup is keyed by that layout id.
    return (FragmentBiometricConfirmationBinding)bind(component, view, R.layout.fragment_biometric_confirmation);
  }
}
