/*
 * Declares the typed handle on the server choice form: its views as public final fields, the view
 * model and the difficulty listener as bindable variables, and static factories that inflate or
 * bind the layout. A subclass supplies the setters and the dirty-flag logic. Callers get an
 * instance through inflate or bind, hand it a view model and reach views through the fields. The
 * deprecated overloads take a binding component, and the others pass the default one from
 * DataBindingUtil.
 */
package com.zenrarel.qualiacmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zenrarel.qualiacmodule.R;
import com.zenrarel.qualiacmodule.signin.SignInEntryPointViewModel;

/**
 * Data binding for R.layout.sign_in_entry_point_form: the server URL field, written back to the view
 * model as it is typed, the next and scan buttons and the header.
 */
public abstract class SignInEntryPointFormBinding extends ViewDataBinding {
  /**
   * The constructor fills these fields once from the subclass's slot array, and they are never
   * reassigned.
   */
  @NonNull
  public final TextView loginEntryPointBottomText;

  @NonNull
  public final TextInputEditText loginEntryPointEditServerUrl;

  /**
   * Binding of the included header layout, not a view; the subclass sets its values through the
   * header's own setters.
   */
  @NonNull
  public final LoginHeaderBinding loginEntryPointFormHeader;

  @NonNull
  public final MaterialButton loginEntryPointLoginButton;

  @NonNull
  public final TextView loginEntryPointOrDivider;

  @NonNull
  public final MaterialButton loginEntryPointScanServerUrlButton;

  @NonNull
  public final TextInputLayout loginEntryPointTextInputServerUrl;

  @NonNull
  public final TextView signInEntryPointButtonDifficulty;

  /**
   * Held here so getViewModel can return it; the subclass setter writes it together with its dirty
   * bit.
   */
  @Bindable
  protected SignInEntryPointViewModel mViewModel;

  @Bindable
  protected View.OnClickListener mDifficultyClickListener;

  /**
   * _localFieldCount is the number of observable slots the subclass registers; the view arguments
   * arrive already cast from mapBindings.
   */
  protected SignInEntryPointFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView loginEntryPointBottomText, TextInputEditText loginEntryPointEditServerUrl,
      LoginHeaderBinding loginEntryPointFormHeader, MaterialButton loginEntryPointLoginButton,
      TextView loginEntryPointOrDivider, MaterialButton loginEntryPointScanServerUrlButton,
      TextInputLayout loginEntryPointTextInputServerUrl,
      TextView signInEntryPointButtonDifficulty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginEntryPointBottomText = loginEntryPointBottomText;
    this.loginEntryPointEditServerUrl = loginEntryPointEditServerUrl;
    this.loginEntryPointFormHeader = loginEntryPointFormHeader;
    this.loginEntryPointLoginButton = loginEntryPointLoginButton;
    this.loginEntryPointOrDivider = loginEntryPointOrDivider;
    this.loginEntryPointScanServerUrlButton = loginEntryPointScanServerUrlButton;
    this.loginEntryPointTextInputServerUrl = loginEntryPointTextInputServerUrl;
    this.signInEntryPointButtonDifficulty = signInEntryPointButtonDifficulty;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind, so the views change on
   * the next bindings pass and not during this call.
   */
  public abstract void setViewModel(@Nullable SignInEntryPointViewModel viewModel);

  @Nullable
  public SignInEntryPointViewModel getViewModel() {
    // Returns the last model passed to the setter, or null before any.
    return mViewModel;
  }

  /**
   * Set on the difficulty link; null removes the listener.
   */
  public abstract void setDifficultyClickListener(@Nullable View.OnClickListener difficultyClickListener);

  @Nullable
  public View.OnClickListener getDifficultyClickListener() {
    return mDifficultyClickListener;
  }

  @NonNull
  public static SignInEntryPointFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies the layout params and, when attachToRoot is true, also receives the inflated
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignInEntryPointFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its id and returns the binding created for its root.
    return ViewDataBinding.<SignInEntryPointFormBinding>inflateInternal(inflater, R.layout.sign_in_entry_point_form, root, attachToRoot, component);
  }

  @NonNull
  public static SignInEntryPointFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignInEntryPointFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SignInEntryPointFormBinding>inflateInternal(inflater, R.layout.sign_in_entry_point_form, null, false, component);
  }

  /**
   * The view must already be inflated from this layout.
   */
  public static SignInEntryPointFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a sign_in_entry_point_form layout, in any of its configurations.
   */
  @Deprecated
  public static SignInEntryPointFormBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the binding chosen for this layout id is of this type.
    return (SignInEntryPointFormBinding)bind(component, view, R.layout.sign_in_entry_point_form);
  }
}
