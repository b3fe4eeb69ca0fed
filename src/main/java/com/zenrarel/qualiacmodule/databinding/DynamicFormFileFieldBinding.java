/*
 * Declares the data-binding holder for dynamic_form_file_field: five child views exposed as public
 * fields, plus four bindable variables (a field name, a view model and two click listeners). The
 * setters for those variables are abstract, and the getters here just return the stored values.
 * The concrete subclass stores each value and refreshes the views. The static inflate and bind
 * methods resolve the layout through ViewDataBinding, which returns the concrete binding, using
 * the default DataBindingUtil component unless one is passed.
 */
package com.zenrarel.qualiacmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrarel.qualiacmodule.R;
import com.zenrarel.qualiacmodule.model.DynamicFormFileField;

public abstract class DynamicFormFileFieldBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout dynamicFormFile;

  @NonNull
  public final ImageButton dynamicFormFileDeleteButton;

  @NonNull
  public final TextView dynamicFormFileFieldFileName;

  @NonNull
  public final TextView dynamicFormFileFieldName;

  @NonNull
  public final ImageButton dynamicFormFileOpenButton;

  /**
   * Text for the field-name TextView, set through setFieldName in the subclass.
   */
  @Bindable
  protected String mFieldName;

  /**
   * Listener put on the delete button.
   */
  @Bindable
  protected View.OnClickListener mOnRemoveClickListener;

  /**
   * Supplies the displayed file name and decides whether the open and delete buttons are visible.
   */
  @Bindable
  protected DynamicFormFileField mViewModel;

  /**
   * Shared by the file-name text and the open button, so tapping either runs the same handler.
   */
  @Bindable
  protected View.OnClickListener mFileClickListener;

  protected DynamicFormFileFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout dynamicFormFile, ImageButton dynamicFormFileDeleteButton,
      TextView dynamicFormFileFieldFileName, TextView dynamicFormFileFieldName,
      ImageButton dynamicFormFileOpenButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dynamicFormFile = dynamicFormFile;
    this.dynamicFormFileDeleteButton = dynamicFormFileDeleteButton;
    this.dynamicFormFileFieldFileName = dynamicFormFileFieldFileName;
    this.dynamicFormFileFieldName = dynamicFormFileFieldName;
    this.dynamicFormFileOpenButton = dynamicFormFileOpenButton;
  }

  /**
   * Subclass setters store the value, mark it dirty and schedule a rebind rather than touching the
   * views at once.
   */
  public abstract void setFieldName(@Nullable String fieldName);

  @Nullable
  public String getFieldName() {
    return mFieldName;
  }

  public abstract void setOnRemoveClickListener(@Nullable View.OnClickListener onRemoveClickListener);

  @Nullable
  public View.OnClickListener getOnRemoveClickListener() {
    return mOnRemoveClickListener;
  }

  public abstract void setViewModel(@Nullable DynamicFormFileField viewModel);

  @Nullable
  public DynamicFormFileField getViewModel() {
    return mViewModel;
  }

  public abstract void setFileClickListener(@Nullable View.OnClickListener fileClickListener);

  @Nullable
  public View.OnClickListener getFileClickListener() {
    return mFileClickListener;
  }

  /**
   * Uses the default component; attachToRoot is handed through to the library inflation unchanged.
   */
  @NonNull
  public static DynamicFormFileFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DynamicFormFileFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the binding registered for this layout id, which is the concrete
    // subclass, so the typed result is safe to use as this abstract type.
    return ViewDataBinding.<DynamicFormFileFieldBinding>inflateInternal(inflater, R.layout.dynamic_form_file_field, root, attachToRoot, component);
  }

  @NonNull
  public static DynamicFormFileFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DynamicFormFileFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DynamicFormFileFieldBinding>inflateInternal(inflater, R.layout.dynamic_form_file_field, null, false, component);
  }

  /**
   * Binds a view tree already inflated from dynamic_form_file_field, using the default component.
   */
  public static DynamicFormFileFieldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DynamicFormFileFieldBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns the concrete binding chosen by the layout id, and the cast narrows it to
    // this abstract type.
    return (DynamicFormFileFieldBinding)bind(component, view, R.layout.dynamic_form_file_field);
  }
}
