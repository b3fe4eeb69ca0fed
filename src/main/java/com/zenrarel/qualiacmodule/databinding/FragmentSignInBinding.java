/*
 * Declares the sign-in screen's binding: the included form's own binding, the scroll view around
 * it and two view-model slots, plus the inflate and bind entry points. The form binding is held as
 * a field so the subclasses can forward both view models to it and drive its rebinds. Every
 * inflate overload ends in inflateInternal with R.layout.fragment_sign_in, and the shorter
 * overloads supply DataBindingUtil's default component.
 */
package com.zenrarel.qualiacmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrarel.qualiacmodule.R;
import com.zenrarel.qualiacmodule.signin.SignInEntryPointViewModel;
import com.zenrarel.qualiacmodule.signin.SignInViewModel;

/**
 * Data binding for R.layout.fragment_sign_in and its layout-sw600dp variant: a scroll view around the
 * included sign_in_form, which receives both view models.
 */
public abstract class FragmentSignInBinding extends ViewDataBinding {
  /**
   * This is a nested binding, not a view; its root view sits inside the scroll view.
   */
  @NonNull
  public final SignInFormBinding fragmentOpenIdConnectForm;

  @NonNull
  public final ScrollView fragmentOpenIdConnectScrollView;

  /**
   * Written only by the subclass setters and returned unchanged by the getters, so it is null
   * until set; the same holds for mLoginViewModel.
   */
  @Bindable
  protected SignInViewModel mViewModel;

  @Bindable
  protected SignInEntryPointViewModel mLoginViewModel;

  /**
   * Both subclasses pass 1 as the local field count, which is the slot they use to observe the
   * form binding.
   */
  protected FragmentSignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SignInFormBinding fragmentOpenIdConnectForm, ScrollView fragmentOpenIdConnectScrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentOpenIdConnectForm = fragmentOpenIdConnectForm;
    this.fragmentOpenIdConnectScrollView = fragmentOpenIdConnectScrollView;
  }

  /**
   * Passed on to the included form.
   */
  public abstract void setViewModel(@Nullable SignInViewModel viewModel);

  @Nullable
  public SignInViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Passed on to the included form; it tells which sign-in options are shown.
   */
  public abstract void setLoginViewModel(@Nullable SignInEntryPointViewModel loginViewModel);

  @Nullable
  public SignInEntryPointViewModel getLoginViewModel() {
    return mLoginViewModel;
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The resource system picks the default or the sw600dp layout, and the binding returned is the
    // subclass for the variant that was inflated.
    return ViewDataBinding.<FragmentSignInBinding>inflateInternal(inflater, R.layout.fragment_sign_in, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so layout parameters that need one are not applied until the root is
    // added to a container.
    return ViewDataBinding.<FragmentSignInBinding>inflateInternal(inflater, R.layout.fragment_sign_in, null, false, component);
  }

  public static FragmentSignInBinding bind(@NonNull View view) {
    // Delegates to the two-argument overload with the default component; the result is not marked
    // @NonNull.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a fragment_sign_in layout, in any of its configurations.
   */
  @Deprecated
  public static FragmentSignInBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when the view was inflated from either variant of this layout.
    return (FragmentSignInBinding)bind(component, view, R.layout.fragment_sign_in);
  }
}
