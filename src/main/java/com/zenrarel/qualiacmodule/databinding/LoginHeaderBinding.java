/*
 * Declares the data-binding contract for the login_header layout: a TextView, a nested
 * ProductNameLayoutBinding and four bindable variables. Each variable has an abstract setter, left
 * to a subclass that refreshes the views, and a getter that only returns the stored field. The
 * static inflate and bind overloads hand the layout id to the ViewDataBinding runtime, which
 * creates the concrete instance.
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

import com.zenrarel.qualiacmodule.R;

public abstract class LoginHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView loginHeaderApplication;

  /**
   * A binding object rather than a view; the views it covers are reached through its own fields.
   */
  @NonNull
  public final ProductNameLayoutBinding loginHeaderProduct;

  /**
   * All four variables are null until their setters run, and the getters report that null as is.
   */
  @Bindable
  protected String mApplication;

  /**
   * Boxed Boolean, so null is a third state besides true and false, and code reading it through
   * the getter has to handle null.
   */
  @Bindable
  protected Boolean mCenterHorizontal;

  @Bindable
  protected Boolean mOnTextPrimary;

  @Bindable
  protected String mTitle;

  protected LoginHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView loginHeaderApplication, ProductNameLayoutBinding loginHeaderProduct) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginHeaderApplication = loginHeaderApplication;
    this.loginHeaderProduct = loginHeaderProduct;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setCenterHorizontal(@Nullable Boolean centerHorizontal);

  @Nullable
  public Boolean getCenterHorizontal() {
    return mCenterHorizontal;
  }

  public abstract void setOnTextPrimary(@Nullable Boolean onTextPrimary);

  @Nullable
  public Boolean getOnTextPrimary() {
    return mOnTextPrimary;
  }

  public abstract void setApplication(@Nullable String application);

  @Nullable
  public String getApplication() {
    return mApplication;
  }

  @NonNull
  public static LoginHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil and may be null; the deprecated overload
    // performs the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LoginHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoginHeaderBinding>inflateInternal(inflater, R.layout.login_header, root, attachToRoot, component);
  }

  @NonNull
  public static LoginHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LoginHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the inflated root has no LayoutParams from a parent.
    return ViewDataBinding.<LoginHeaderBinding>inflateInternal(inflater, R.layout.login_header, null, false, component);
  }

  public static LoginHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LoginHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding created for R.layout.login_header extending this class; a
    // view from another layout does not meet that.
    return (LoginHeaderBinding)bind(component, view, R.layout.login_header);
  }
}
