/*
 * Gives typed access to the single MaterialButton of the dynamic_form_button layout. It also holds
 * four bindable values: a click listener, an enabled flag, a start icon resource id and a label
 * text. The setters are abstract, so a concrete subclass stores each value and pushes it to the
 * button. The getters only read the protected fields those setters write. Instances come from the
 * static inflate and bind methods, which hand the work to ViewDataBinding.
 */
package com.zenrarel.qualiacmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.zenrarel.qualiacmodule.R;

public abstract class DynamicFormButtonBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton dynamicFormButton;

  /**
   * Applied to the button as is. A null value removes any click listener.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  @Bindable
  protected boolean mEnabled;

  /**
   * A drawable resource id, not a drawable. Null means no icon, and the concrete subclass resolves
   * a non-null id to a Drawable while binding.
   */
  @Bindable
  protected Integer mStartIcon;

  @Bindable
  protected String mText;

  protected DynamicFormButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton dynamicFormButton) {
    // _localFieldCount is the number of observable fields watched. The concrete subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.dynamicFormButton = dynamicFormButton;
  }

  public abstract void setStartIcon(@Nullable Integer StartIcon);

  @Nullable
  public Integer getStartIcon() {
    return mStartIcon;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setText(@Nullable String Text);

  @Nullable
  public String getText() {
    return mText;
  }

  public abstract void setEnabled(boolean Enabled);

  public boolean getEnabled() {
    return mEnabled;
  }

  @NonNull
  public static DynamicFormButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which stays null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DynamicFormButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated button is added to root.
    return ViewDataBinding.<DynamicFormButtonBinding>inflateInternal(inflater, R.layout.dynamic_form_button, root, attachToRoot, component);
  }

  @NonNull
  public static DynamicFormButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DynamicFormButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned button has no parent; the caller must attach it.
    return ViewDataBinding.<DynamicFormButtonBinding>inflateInternal(inflater, R.layout.dynamic_form_button, null, false, component);
  }

  public static DynamicFormButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DynamicFormButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only fits when view is the root of a dynamic_form_button layout.
    return (DynamicFormButtonBinding)bind(component, view, R.layout.dynamic_form_button);
  }
}
