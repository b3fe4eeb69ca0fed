/*
 * Gives typed access to the views of the stepper-input layout, a text input with a less button and
 * a more button, and declares four bindable values: an editable flag, a field name and the two
 * button click listeners. Instances are normally obtained through the static inflate and bind
 * methods, which all resolve the same layout resource through ViewDataBinding. The setters are
 * abstract, so a concrete subclass decides how a new value reaches the views, while the getters
 * return the protected fields that those setters write.
 */
package com.zenrarel.qualiacmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zenrarel.qualiacmodule.R;

public abstract class DynamicFormStepperInputBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText dynamicFormStepperEditText;

  @NonNull
  public final ImageButton dynamicFormStepperLessButton;

  @NonNull
  public final ImageButton dynamicFormStepperMoreButton;

  @NonNull
  public final TextInputLayout dynamicFormStepperTextInput;

  /**
   * Read back by getEditable; a subclass setter must store into this field for the getter to
   * reflect the latest value.
   */
  @Bindable
  protected boolean mEditable;

  @Bindable
  protected String mFieldName;

  @Bindable
  protected View.OnClickListener mLessClickListener;

  @Bindable
  protected View.OnClickListener mMoreClickListener;

  /**
   * Takes the four views already located in the inflated hierarchy; _localFieldCount sizes the
   * observable-field tracking inside ViewDataBinding.
   */
  protected DynamicFormStepperInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText dynamicFormStepperEditText, ImageButton dynamicFormStepperLessButton,
      ImageButton dynamicFormStepperMoreButton, TextInputLayout dynamicFormStepperTextInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dynamicFormStepperEditText = dynamicFormStepperEditText;
    this.dynamicFormStepperLessButton = dynamicFormStepperLessButton;
    this.dynamicFormStepperMoreButton = dynamicFormStepperMoreButton;
    this.dynamicFormStepperTextInput = dynamicFormStepperTextInput;
  }

  public abstract void setEditable(boolean editable);

  public boolean getEditable() {
    return mEditable;
  }

  public abstract void setFieldName(@Nullable String fieldName);

  @Nullable
  public String getFieldName() {
    return mFieldName;
  }

  public abstract void setLessClickListener(@Nullable View.OnClickListener lessClickListener);

  @Nullable
  public View.OnClickListener getLessClickListener() {
    return mLessClickListener;
  }

  public abstract void setMoreClickListener(@Nullable View.OnClickListener moreClickListener);

  @Nullable
  public View.OnClickListener getMoreClickListener() {
    return mMoreClickListener;
  }

  /**
   * Default-component variant; with a null root nothing is attached, whatever attachToRoot says.
   */
  @NonNull
  public static DynamicFormStepperInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DynamicFormStepperInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DynamicFormStepperInputBinding>inflateInternal(inflater, R.layout.dynamic_form_stepper_input, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, so the caller must add the root view to a
   * hierarchy itself.
   */
  @NonNull
  public static DynamicFormStepperInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DynamicFormStepperInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DynamicFormStepperInputBinding>inflateInternal(inflater, R.layout.dynamic_form_stepper_input, null, false, component);
  }

  /**
   * Binds a view already inflated from dynamic_form_stepper_input, using the default component.
   */
  public static DynamicFormStepperInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DynamicFormStepperInputBinding bind(@NonNull View view, @Nullable Object component) {
    return (DynamicFormStepperInputBinding)bind(component, view, R.layout.dynamic_form_stepper_input);
  }
}
