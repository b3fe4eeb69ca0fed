/*
 * Declares the server-choice screen's binding: the content constraint layout, the included form's
 * own binding, the scroll view around them and one view-model slot, plus the inflate and bind
 * entry points. The subclass forwards the view model to the form binding and drives the form's
 * rebinds. Every inflate overload ends in inflateInternal with
 * R.layout.fragment_sign_in_entry_point, and the shorter overloads supply DataBindingUtil's
 * default component.
 */
package com.zenrarel.qualiacmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrarel.qualiacmodule.R;
import com.zenrarel.qualiacmodule.signin.SignInEntryPointViewModel;

/**
 * Data binding for R.layout.fragment_sign_in_entry_point and its layout-sw600dp variant: a scroll view
 * around the included sign_in_entry_point_form, which receives the view model.
 */
public abstract class FragmentSignInEntryPointBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout fragmentLoginEntryPointConstraintLayoutContentId;

  /**
   * This is a nested binding rather than a view; its root sits inside the constraint layout.
   */
  @NonNull
  public final SignInEntryPointFormBinding fragmentLoginEntryPointForm;

  @NonNull
  public final ScrollView fragmentLoginEntryPointScrollView;

  /**
   * Written only by the subclass setter and returned unchanged by getViewModel, so it is null
   * until set.
   */
  @Bindable
  protected SignInEntryPointViewModel mViewModel;

  /**
   * The parameter order differs from the subclass's slot order, where the scroll view is slot 0,
   * the layout slot 1 and the form slot 2.
   */
  protected FragmentSignInEntryPointBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout fragmentLoginEntryPointConstraintLayoutContentId,
      SignInEntryPointFormBinding fragmentLoginEntryPointForm,
      ScrollView fragmentLoginEntryPointScrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentLoginEntryPointConstraintLayoutContentId = fragmentLoginEntryPointConstraintLayoutContentId;
    this.fragmentLoginEntryPointForm = fragmentLoginEntryPointForm;
    this.fragmentLoginEntryPointScrollView = fragmentLoginEntryPointScrollView;
  }

  /**
   * Passed on to the included form.
   */
  public abstract void setViewModel(@Nullable SignInEntryPointViewModel viewModel);

  @Nullable
  public SignInEntryPointViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSignInEntryPointBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignInEntryPointBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The resource system picks the layout variant, and the binding returned is the one that
    // matches the variant inflated.
    return ViewDataBinding.<FragmentSignInEntryPointBinding>inflateInternal(inflater, R.layout.fragment_sign_in_entry_point, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignInEntryPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignInEntryPointBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so layout parameters that need one are not applied until the root is
    // added to a container.
    return ViewDataBinding.<FragmentSignInEntryPointBinding>inflateInternal(inflater, R.layout.fragment_sign_in_entry_point, null, false, component);
  }

  public static FragmentSignInEntryPointBinding bind(@NonNull View view) {
    // Delegates to the two-argument overload with the default component; the result is not marked
    // @NonNull.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a fragment_sign_in_entry_point layout, in any of its configurations.
   */
  @Deprecated
  public static FragmentSignInEntryPointBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when the view was inflated from any variant of this layout.
    return (FragmentSignInEntryPointBinding)bind(component, view, R.layout.fragment_sign_in_entry_point);
  }
}
