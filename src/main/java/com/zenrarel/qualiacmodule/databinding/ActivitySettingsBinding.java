/*
 * Gives typed access to the views of the settings layout and to its one bound variable, the
 * profile view model. All inflate and bind overloads end in ViewDataBinding with
 * R.layout.activity_settings, which builds the concrete subclass. Overloads without a component
 * use DataBindingUtil's default one. The constructor only stores the views it is handed. The
 * getter returns mProfileViewModel, which stays null until a subclass sets it.
 */
package com.zenrarel.qualiacmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.zenrarel.qualiacmodule.R;
import com.zenrarel.qualiacmodule.ui.profile.ProfileViewModel;

/**
 * Data binding for R.layout.activity_settings. The application part of the screen is filled at run time
 * through settingsApplicationLinearLayout; the biometric switch follows the profile view model.
 */
public abstract class ActivitySettingsBinding extends ViewDataBinding {
  @NonNull
  public final Button settingsAdvancedButtonChangePassword;

  @NonNull
  public final Button settingsAdvancedButtonRemoveDocuments;

  @NonNull
  public final LinearLayout settingsAdvancedLinearLayout;

  @NonNull
  public final TextView settingsAdvancedTitle;

  @NonNull
  public final LinearLayout settingsApplicationLinearLayout;

  @NonNull
  public final TextView settingsApplicationTitle;

  @NonNull
  public final SwitchMaterial settingsBiometricEnabled;

  @NonNull
  public final MaterialButton settingsBtnSave;

  @NonNull
  public final ConstraintLayout settingsParent;

  @NonNull
  public final NestedScrollView settingsScroll;

  @NonNull
  public final ToolBarBinding toolSettings;

  @Bindable
  protected ProfileViewModel mProfileViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged. Each view is assigned once, and
   * toolSettings holds a ToolBarBinding rather than a view.
   */
  protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button settingsAdvancedButtonChangePassword, Button settingsAdvancedButtonRemoveDocuments,
      LinearLayout settingsAdvancedLinearLayout, TextView settingsAdvancedTitle,
      LinearLayout settingsApplicationLinearLayout, TextView settingsApplicationTitle,
      SwitchMaterial settingsBiometricEnabled, MaterialButton settingsBtnSave,
      ConstraintLayout settingsParent, NestedScrollView settingsScroll,
      ToolBarBinding toolSettings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settingsAdvancedButtonChangePassword = settingsAdvancedButtonChangePassword;
    this.settingsAdvancedButtonRemoveDocuments = settingsAdvancedButtonRemoveDocuments;
    this.settingsAdvancedLinearLayout = settingsAdvancedLinearLayout;
    this.settingsAdvancedTitle = settingsAdvancedTitle;
    this.settingsApplicationLinearLayout = settingsApplicationLinearLayout;
    this.settingsApplicationTitle = settingsApplicationTitle;
    this.settingsBiometricEnabled = settingsBiometricEnabled;
    this.settingsBtnSave = settingsBtnSave;
    this.settingsParent = settingsParent;
    this.settingsScroll = settingsScroll;
    this.toolSettings = toolSettings;
  }

  /**
   * Its biometricUnlockEnabled value checks the biometric switch; null leaves it unchecked.
   */
  public abstract void setProfileViewModel(@Nullable ProfileViewModel profileViewModel);

  @Nullable
  public ProfileViewModel getProfileViewModel() {
    // Null until a profile view model has been set.
    return mProfileViewModel;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root. Otherwise root only supplies
    // the layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the binding typed as the requested class.
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, null, false, component);
  }

  public static ActivitySettingsBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads without one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a activity_settings layout, in any of its configurations.
   */
  @Deprecated
  public static ActivitySettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the mapper which binding to build for the view.
    return (ActivitySettingsBinding)bind(component, view, R.layout.activity_settings);
  }
}
