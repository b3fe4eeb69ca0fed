/*
 * Declares the init screen's typed view references and its view-model slot, and the static ways to
 * get a binding, either by inflating the layout or by attaching to a view that is already
 * inflated. Every inflate overload ends in inflateInternal with R.layout.fragment_init_app, and
 * the overloads without a component pass DataBindingUtil's default component. Storing the view
 * model and scheduling the rebind are left to the subclass.
 */
package com.zenrarel.qualiacmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrarel.qualiacmodule.R;
import com.zenrarel.qualiacmodule.viewmodel.InitViewModel;

/**
 * Data binding for R.layout.fragment_init_app: the application name of the view model above a
 * loading title and an indeterminate progress bar.
 */
public abstract class FragmentInitAppBinding extends ViewDataBinding {
  @NonNull
  public final TextView initAppAppName;

  @NonNull
  public final ConstraintLayout initAppParent;

  @NonNull
  public final ProgressBar initAppProgressBar;

  @NonNull
  public final TextView initAppTitle;

  /**
   * Written only through the subclass's setViewModel and returned unchanged by getViewModel, so it
   * is null until a view model is set.
   */
  @Bindable
  protected InitViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the four views come
   * from its mapped bindings array.
   */
  protected FragmentInitAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView initAppAppName, ConstraintLayout initAppParent, ProgressBar initAppProgressBar,
      TextView initAppTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.initAppAppName = initAppAppName;
    this.initAppParent = initAppParent;
    this.initAppProgressBar = initAppProgressBar;
    this.initAppTitle = initAppTitle;
  }

  /**
   * Supplies the application name; null clears it.
   */
  public abstract void setViewModel(@Nullable InitViewModel viewModel);

  @Nullable
  public InitViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentInitAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component; with attachToRoot true, the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInitAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInitAppBinding>inflateInternal(inflater, R.layout.fragment_init_app, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInitAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so layout parameters that need a parent are not
    // applied until the root is added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInitAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentInitAppBinding>inflateInternal(inflater, R.layout.fragment_init_app, null, false, component);
  }

  public static FragmentInitAppBinding bind(@NonNull View view) {
    // Delegates to the two-argument overload with the default component; unlike the inflate
    // methods, the result is not marked @NonNull.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a fragment_init_app layout, in any of its configurations.
   */
  @Deprecated
  public static FragmentInitAppBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind choosing the binding class that matches the layout this
    // view was inflated from.
    return (FragmentInitAppBinding)bind(component, view, R.layout.fragment_init_app);
  }
}
