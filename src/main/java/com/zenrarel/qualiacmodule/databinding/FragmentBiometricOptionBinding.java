/*
 * Declares the binding for the biometric option layout: eight public view references, including
 * the yes button, the not-now text and the face and fingerprint images, plus static factories.
 * Every inflate overload resolves to ViewDataBinding.inflateInternal with the
 * fragment_biometric_option layout id. The bind overloads pass the same id to
 * ViewDataBinding.bind. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). The returned object is the concrete subclass chosen for
 * that layout id.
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

public abstract class FragmentBiometricOptionBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnYes;

  @NonNull
  public final AppCompatImageView crossBtn;

  @NonNull
  public final AppCompatImageView faceIv;

  @NonNull
  public final AppCompatImageView fingerPrintIv;

  @NonNull
  public final Guideline percentEndGuideline88;

  @NonNull
  public final Guideline percentGuideline12;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvNotNow;

  /**
   * The arguments arrive from the subclass in this parameter order, so any reordering must be
   * matched there. _localFieldCount reserves observable slots in the base class, and the subclass
   * passes 0.
   */
  protected FragmentBiometricOptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnYes, AppCompatImageView crossBtn,
      AppCompatImageView faceIv, AppCompatImageView fingerPrintIv, Guideline percentEndGuideline88,
      Guideline percentGuideline12, TextView tvHeading, TextView tvNotNow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnYes = btnYes;
    this.crossBtn = crossBtn;
    this.faceIv = faceIv;
    this.fingerPrintIv = fingerPrintIv;
    this.percentEndGuideline88 = percentEndGuideline88;
    this.percentGuideline12 = percentGuideline12;
    this.tvHeading = tvHeading;
    this.tvNotNow = tvNotNow;
  }

  @NonNull
  public static FragmentBiometricOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBiometricOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root, which must then be non-null. The
    // component may be null and is passed through unchanged.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_biometric_option, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBiometricOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBiometricOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_biometric_option, null, false, component);
  }

  public static FragmentBiometricOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBiometricOptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_biometric_option layout, since the
    // lookup uses that id.
    return (FragmentBiometricOptionBinding)bind(component, view, R.layout.fragment_biometric_option);
  }
}
