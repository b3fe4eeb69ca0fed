/*
 * Declares the typed holder for a navigation bar made of a counter text and previous/next buttons,
 * bound to a ViewPagerNavigationViewModel variable. The static inflate and bind overloads pass
 * this layout's resource id to the data binding library, which creates the concrete subclass and
 * returns it cast to this type. Setting the view model is left abstract; the subclass stores it in
 * mPreparationViewModel and reacts to the model's observable values.
 */
package com.zenrarel.qualiacmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrarel.qualiacmodule.R;
import com.zenrarel.qualiacmodule.ui.ViewPagerNavigationViewModel;

public abstract class ViewPagerNavigationLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView viewPagerNavigationCounterTextView;

  @NonNull
  public final Button viewPagerNavigationNextButton;

  @NonNull
  public final Button viewPagerNavigationPreviousButton;

  /**
   * Holds the bound model for the getter. It is null until the subclass setter assigns it, and the
   * setter also accepts null.
   */
  @Bindable
  protected ViewPagerNavigationViewModel mPreparationViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches, passed straight to
   * the base binding.
   */
  protected ViewPagerNavigationLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView viewPagerNavigationCounterTextView, Button viewPagerNavigationNextButton,
      Button viewPagerNavigationPreviousButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPagerNavigationCounterTextView = viewPagerNavigationCounterTextView;
    this.viewPagerNavigationNextButton = viewPagerNavigationNextButton;
    this.viewPagerNavigationPreviousButton = viewPagerNavigationPreviousButton;
  }

  /**
   * The implementation stores the model, marks the bindings dirty and schedules a rebind rather
   * than updating views immediately.
   */
  public abstract void setPreparationViewModel(@Nullable ViewPagerNavigationViewModel preparationViewModel);

  @Nullable
  public ViewPagerNavigationViewModel getPreparationViewModel() {
    return mPreparationViewModel;
  }

  @NonNull
  public static ViewPagerNavigationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component use DataBindingUtil's default component, so only the
    // deprecated overloads reach inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPagerNavigationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewPagerNavigationLayoutBinding>inflateInternal(inflater, R.layout.view_pager_navigation_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPagerNavigationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPagerNavigationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, matching the single-argument overload that
    // delegates here.
    return ViewDataBinding.<ViewPagerNavigationLayoutBinding>inflateInternal(inflater, R.layout.view_pager_navigation_layout, null, false, component);
  }

  @NonNull
  public static ViewPagerNavigationLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPagerNavigationLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the library's bind for this layout id; the cast holds because that call returns
    // the binding created for this layout.
    return (ViewPagerNavigationLayoutBinding)bind(component, view, R.layout.view_pager_navigation_layout);
  }
}
