/*
 * Declares the view fields and static entry points of the data binding for
 * R.layout.activity_login, which pairs the login screen's views with a LoginActivityViewModel.
 * inflate() and bind() hand off to ViewDataBinding to obtain a binding typed to this class. The
 * concrete ActivityLoginBindingImpl fills these fields through the protected constructor and
 * implements setViewModel. getViewModel here only reads the stored mViewModel.
 */
package com.zenrarel.qualiacmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zenrarel.qualiacmodule.R;
import com.zenrarel.qualiacmodule.viewmodel.LoginActivityViewModel;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final ImageView activityLoginBalloonImage;

  @NonNull
  public final TextView activityLoginBottomText;

  @NonNull
  public final TextView activityLoginButtonDifficulty;

  @NonNull
  public final TextView activityLoginButtonLostPassword;

  @NonNull
  public final LinearLayout activityLoginButtonsLayout;

  @NonNull
  public final ConstraintLayout activityLoginConstraintLayoutContentId;

  @NonNull
  public final TextInputEditText activityLoginEditPassword;

  @NonNull
  public final TextInputEditText activityLoginEditServerUrl;

  @NonNull
  public final TextInputEditText activityLoginEditUser;

  /**
   * The form layout, layout id and product name are typed as plain View, so code that needs a
   * concrete widget must cast.
   */
  @NonNull
  public final View activityLoginFormLayout;

  @NonNull
  public final View activityLoginLayoutId;

  @NonNull
  public final MaterialButton activityLoginLoginButton;

  @NonNull
  public final LinearLayout activityLoginProblemsLayout;

  @NonNull
  public final View activityLoginProductName;

  @NonNull
  public final LinearLayout activityLoginProductNameLayout;

  @NonNull
  public final TextInputLayout activityLoginTextInputPassword;

  @NonNull
  public final TextInputLayout activityLoginTextInputServerUrl;

  @NonNull
  public final TextInputLayout activityLoginTextInputUser;

  @NonNull
  public final TextView activityLoginWelcome;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * ActivityLoginBindingImpl passes null for this view, so callers must check it before use.
   */
  @Nullable
  public final ScrollView scrollView2;

  @Bindable
  protected LoginActivityViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots to reserve for listener
   * registrations; the subclass passes 2, one for the view model and one for its isLoggable flag.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView activityLoginBalloonImage, TextView activityLoginBottomText,
      TextView activityLoginButtonDifficulty, TextView activityLoginButtonLostPassword,
      LinearLayout activityLoginButtonsLayout,
      ConstraintLayout activityLoginConstraintLayoutContentId,
      TextInputEditText activityLoginEditPassword, TextInputEditText activityLoginEditServerUrl,
      TextInputEditText activityLoginEditUser, View activityLoginFormLayout,
      View activityLoginLayoutId, MaterialButton activityLoginLoginButton,
      LinearLayout activityLoginProblemsLayout, View activityLoginProductName,
      LinearLayout activityLoginProductNameLayout,
      TextInputLayout activityLoginTextInputPassword,
      TextInputLayout activityLoginTextInputServerUrl,
      TextInputLayout activityLoginTextInputUser, TextView activityLoginWelcome,
      Guideline guidelineEnd, Guideline guidelineStart, ScrollView scrollView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityLoginBalloonImage = activityLoginBalloonImage;
    this.activityLoginBottomText = activityLoginBottomText;
    this.activityLoginButtonDifficulty = activityLoginButtonDifficulty;
    this.activityLoginButtonLostPassword = activityLoginButtonLostPassword;
    this.activityLoginButtonsLayout = activityLoginButtonsLayout;
    this.activityLoginConstraintLayoutContentId = activityLoginConstraintLayoutContentId;
    this.activityLoginEditPassword = activityLoginEditPassword;
    this.activityLoginEditServerUrl = activityLoginEditServerUrl;
    this.activityLoginEditUser = activityLoginEditUser;
    this.activityLoginFormLayout = activityLoginFormLayout;
    this.activityLoginLayoutId = activityLoginLayoutId;
    this.activityLoginLoginButton = activityLoginLoginButton;
    this.activityLoginProblemsLayout = activityLoginProblemsLayout;
    this.activityLoginProductName = activityLoginProductName;
    this.activityLoginProductNameLayout = activityLoginProductNameLayout;
    this.activityLoginTextInputPassword = activityLoginTextInputPassword;
    this.activityLoginTextInputServerUrl = activityLoginTextInputServerUrl;
    this.activityLoginTextInputUser = activityLoginTextInputUser;
    this.activityLoginWelcome = activityLoginWelcome;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.scrollView2 = scrollView2;
  }

  /**
   * Implementations store the model and schedule a rebind. Null is allowed; after the next pass
   * the bound text fields are set from null and the login button is disabled.
   */
  public abstract void setViewModel(@Nullable LoginActivityViewModel viewModel);

  @Nullable
  public LoginActivityViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default DataBindingComponent; with attachToRoot false, root only supplies layout
   * params to the inflated view.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_login and returns the binding typed to this
    // class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, root, attachToRoot,
      component);
  }

  /**
   * Inflates without a parent, so the result is detached and gets no layout params from a
   * container.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  /**
   * For a view already inflated from R.layout.activity_login; passing the default component keeps
   * it consistent with inflate().
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding match the view to this binding; the cast is needed
    // because the inherited bind returns a general ViewDataBinding.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
