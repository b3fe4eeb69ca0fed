/*
 * Gives typed access to the text-division layout, a text view with an image-button menu, and
 * declares two bindable values: the text and a click listener for the menu. The static inflate and
 * bind methods resolve R.layout.dynamic_form_text_division through ViewDataBinding. The setters
 * are abstract and the getters return the protected fields those setters write.
 */
package com.zenrarel.qualiacmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrarel.qualiacmodule.R;

public abstract class DynamicFormTextDivisionBinding extends ViewDataBinding {
  @NonNull
  public final TextView dynamicFormTextDivisionText;

  @NonNull
  public final ImageButton dynamicFormTextDivisionTextMenu;

  /**
   * The value returned by getMoreClickListener; only a subclass setter that also requests a rebind
   * gets it onto the menu button.
   */
  @Bindable
  protected View.OnClickListener mMoreClickListener;

  @Bindable
  protected String mText;

  /**
   * Stores the two views already located in the inflated hierarchy; both are declared non-null.
   */
  protected DynamicFormTextDivisionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView dynamicFormTextDivisionText,
      ImageButton dynamicFormTextDivisionTextMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dynamicFormTextDivisionText = dynamicFormTextDivisionText;
    this.dynamicFormTextDivisionTextMenu = dynamicFormTextDivisionTextMenu;
  }

  public abstract void setMoreClickListener(@Nullable View.OnClickListener moreClickListener);

  @Nullable
  public View.OnClickListener getMoreClickListener() {
    return mMoreClickListener;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  /**
   * Default-component variant; with a null root nothing is attached, whatever attachToRoot says.
   */
  @NonNull
  public static DynamicFormTextDivisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DynamicFormTextDivisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DynamicFormTextDivisionBinding>inflateInternal(inflater, R.layout.dynamic_form_text_division, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and unattached, so the caller adds the root view.
   */
  @NonNull
  public static DynamicFormTextDivisionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DynamicFormTextDivisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DynamicFormTextDivisionBinding>inflateInternal(inflater, R.layout.dynamic_form_text_division, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout with the default component.
   */
  public static DynamicFormTextDivisionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DynamicFormTextDivisionBinding bind(@NonNull View view, @Nullable Object component) {
    return (DynamicFormTextDivisionBinding)bind(component, view, R.layout.dynamic_form_text_division);
  }
}
