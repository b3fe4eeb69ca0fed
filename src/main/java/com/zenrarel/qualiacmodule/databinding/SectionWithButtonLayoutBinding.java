/*
 * Declares the data binding class for section_with_button_layout, holding a MaterialButton and a
 * TextView plus two bindable variables, a click listener and a view model. The class is abstract:
 * a concrete subclass supplies setClickListener and setViewModel, while the getters here just read
 * the protected fields. Every inflate and bind overload delegates to ViewDataBinding with this
 * layout's id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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
import com.zenrarel.qualiacmodule.R;
import com.zenrarel.qualiacmodule.holder.SectionWithButtonHolderBinding;

public abstract class SectionWithButtonLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton sectionWithButtonButton;

  @NonNull
  public final TextView sectionWithButtonSection;

  /**
   * Both variables start as null by Java default and are returned as they are by getClickListener
   * and getViewModel.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  @Bindable
  protected SectionWithButtonHolderBinding.SectionWithButtonHolderBindingViewModel mViewModel;

  /**
   * _localFieldCount is passed unchanged to ViewDataBinding along with the root and the binding
   * component.
   */
  protected SectionWithButtonLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton sectionWithButtonButton,
      TextView sectionWithButtonSection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sectionWithButtonButton = sectionWithButtonButton;
    this.sectionWithButtonSection = sectionWithButtonSection;
  }

  public abstract void setClickListener(@Nullable final View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setViewModel(
      @Nullable final SectionWithButtonHolderBinding.SectionWithButtonHolderBindingViewModel viewModel);

  @Nullable
  public SectionWithButtonHolderBinding.SectionWithButtonHolderBindingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SectionWithButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SectionWithButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      Object bindingComponent) {
    // No parent is given, so the view is inflated without layout params from a parent and is never
    // attached.
    return (SectionWithButtonLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.section_with_button_layout, null, false, bindingComponent);
  }

  @NonNull
  public static SectionWithButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SectionWithButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // Unlike the ViewBinding classes, attaching is left to inflateInternal, which receives root
    // and attachToRoot directly.
    return (SectionWithButtonLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.section_with_button_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static SectionWithButtonLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SectionWithButtonLayoutBinding bind(@NonNull View view, Object bindingComponent) {
    // The layout id tells ViewDataBinding which layout the view must come from, and the result is
    // cast to this class.
    return (SectionWithButtonLayoutBinding)bind(bindingComponent, view, R.layout.section_with_button_layout);
  }
}
