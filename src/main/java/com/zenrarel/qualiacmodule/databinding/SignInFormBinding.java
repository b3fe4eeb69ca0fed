/*
 * Gives typed access to the views of the sign-in form layout and holds four bindable variables:
 * two view models and two click listeners. Each instance comes from one of the static inflate or
 * bind methods, and every one of those funnels into ViewDataBinding with R.layout.sign_in_form and
 * a binding component, which defaults to DataBindingUtil.getDefaultComponent(). View references
 * are fixed at construction. The variable setters are abstract, so a concrete subclass decides how
 * a newly set value reaches the views, while the getters only return the stored field.
 */
package com.zenrarel.qualiacmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zenrarel.qualiacmodule.R;
import com.zenrarel.qualiacmodule.signin.SignInEntryPointViewModel;
import com.zenrarel.qualiacmodule.signin.SignInViewModel;

/**
 * Abstract, so it cannot be instantiated directly and callers obtain instances through inflate or
 * bind.
 */
public abstract class SignInFormBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextView signInButtonDifficulty;

  @NonNull
  public final MaterialButton socialLoginAppleSignInButton;

  @NonNull
  public final TextView socialLoginBottomText;

  /**
   * Unlike the other fields this is a nested binding object of type LoginHeaderBinding, not a
   * view, so header views are reached through it.
   */
  @NonNull
  public final LoginHeaderBinding socialLoginFormHeader;

  @NonNull
  public final MaterialButton socialLoginGoogleSignInButton;

  @NonNull
  public final TextView socialLoginLostPasswordButton;

  @NonNull
  public final MaterialButton socialLoginMicrosoftSignInButton;

  @NonNull
  public final TextInputEditText socialLoginOnPremiseEditPassword;

  @NonNull
  public final TextInputEditText socialLoginOnPremiseEditUser;

  @NonNull
  public final MaterialButton socialLoginOnPremiseLoginButton;

  @NonNull
  public final TextInputLayout socialLoginOnPremiseTextInputPassword;

  @NonNull
  public final TextInputLayout socialLoginOnPremiseTextInputUser;

  @NonNull
  public final TextView socialLoginOrDivider;

  @NonNull
  public final MaterialButton socialLoginPassportSignInButton;

  @Bindable
  protected SignInViewModel mViewModel;

  @Bindable
  protected SignInEntryPointViewModel mLoginViewModel;

  /**
   * Stored listener only; it reaches a view solely through whatever the subclass's setter does
   * with it.
   */
  @Bindable
  protected OnClickListener mLostPasswordClickListener;

  @Bindable
  protected OnClickListener mDifficultyClickListener;

  /**
   * Each view reference is assigned exactly once here and is final, so swapping a view later means
   * building a new binding; _localFieldCount is passed through to ViewDataBinding untouched.
   */
  protected SignInFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guidelineEnd, Guideline guidelineStart, TextView signInButtonDifficulty,
      MaterialButton socialLoginAppleSignInButton, TextView socialLoginBottomText,
      LoginHeaderBinding socialLoginFormHeader, MaterialButton socialLoginGoogleSignInButton,
      TextView socialLoginLostPasswordButton, MaterialButton socialLoginMicrosoftSignInButton,
      TextInputEditText socialLoginOnPremiseEditPassword,
      TextInputEditText socialLoginOnPremiseEditUser,
      MaterialButton socialLoginOnPremiseLoginButton,
      TextInputLayout socialLoginOnPremiseTextInputPassword,
      TextInputLayout socialLoginOnPremiseTextInputUser, TextView socialLoginOrDivider,
      MaterialButton socialLoginPassportSignInButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.signInButtonDifficulty = signInButtonDifficulty;
    this.socialLoginAppleSignInButton = socialLoginAppleSignInButton;
    this.socialLoginBottomText = socialLoginBottomText;
    this.socialLoginFormHeader = socialLoginFormHeader;
    this.socialLoginGoogleSignInButton = socialLoginGoogleSignInButton;
    this.socialLoginLostPasswordButton = socialLoginLostPasswordButton;
    this.socialLoginMicrosoftSignInButton = socialLoginMicrosoftSignInButton;
    this.socialLoginOnPremiseEditPassword = socialLoginOnPremiseEditPassword;
    this.socialLoginOnPremiseEditUser = socialLoginOnPremiseEditUser;
    this.socialLoginOnPremiseLoginButton = socialLoginOnPremiseLoginButton;
    this.socialLoginOnPremiseTextInputPassword = socialLoginOnPremiseTextInputPassword;
    this.socialLoginOnPremiseTextInputUser = socialLoginOnPremiseTextInputUser;
    this.socialLoginOrDivider = socialLoginOrDivider;
    this.socialLoginPassportSignInButton = socialLoginPassportSignInButton;
  }

  /**
   * No body here; since the setters are abstract, assigning mViewModel directly would skip any
   * view update the implementing subclass performs.
   */
  public abstract void setViewModel(@Nullable SignInViewModel viewModel);

  @Nullable
  public SignInViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setLoginViewModel(@Nullable SignInEntryPointViewModel loginViewModel);

  @Nullable
  public SignInEntryPointViewModel getLoginViewModel() {
    return mLoginViewModel;
  }

  public abstract void setLostPasswordClickListener(
      @Nullable OnClickListener lostPasswordClickListener);

  @Nullable
  public OnClickListener getLostPasswordClickListener() {
    return mLostPasswordClickListener;
  }

  public abstract void setDifficultyClickListener(
      @Nullable OnClickListener difficultyClickListener);

  @Nullable
  public OnClickListener getDifficultyClickListener() {
    return mDifficultyClickListener;
  }

  /**
   * Delegates to the four-argument overload with the default component, so the same layout id and
   * attach rules apply.
   */
  @NonNull
  public static SignInFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * include this binding class into another binding class (which doesn't use
   * DataBinding).
   */
  @NonNull
  @Deprecated
  public static SignInFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated layout is added to root; with
    // false, root only supplies layout parameters for the form's root view.
    return ViewDataBinding.<SignInFormBinding>inflateInternal(inflater, R.layout.sign_in_form, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so the inflated root view gets no layout parameters from a container and
   * stays detached until the caller adds it.
   */
  @NonNull
  public static SignInFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * include this binding class into another binding class (which doesn't use
   * DataBinding).
   */
  @NonNull
  @Deprecated
  public static SignInFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root is null and attachToRoot false, matching the one-argument overload that delegates here.
    return ViewDataBinding.<SignInFormBinding>inflateInternal(inflater, R.layout.sign_in_form, null, false, component);
  }

  /**
   * Meant for a view already inflated from sign_in_form; it attaches a binding to existing views
   * instead of inflating new ones.
   */
  public static SignInFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * include this binding class into another binding class (which doesn't use
   * DataBinding).
   */
  @Deprecated
  public static SignInFormBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the cast assumes the view came from
    // R.layout.sign_in_form; a view from another layout would not yield this binding type.
    return (SignInFormBinding)bind(component, view, R.layout.sign_in_form);
  }
}
