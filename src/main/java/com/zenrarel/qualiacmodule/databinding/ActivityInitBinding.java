/*
 * Abstract data-binding class for the init activity's layout that exposes its nav host container.
 * Every overload works with R.layout.activity_init. The overloads without a component pass
 * DataBindingUtil's default component on to the deprecated ones, which inflate or look up the
 * binding through ViewDataBinding.
 */
package com.zenrarel.qualiacmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.zenrarel.qualiacmodule.R;

public abstract class ActivityInitBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView initAppNavHost;

  /**
   * _localFieldCount is the number of observable fields that the concrete subclass watches.
   */
  protected ActivityInitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView initAppNavHost) {
    super(_bindingComponent, _root, _localFieldCount);
    this.initAppNavHost = initAppNavHost;
  }

  @NonNull
  public static ActivityInitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the new root gets no layout params from a
    // parent.
    return ViewDataBinding.<ActivityInitBinding>inflateInternal(inflater, R.layout.activity_init, null, false, component);
  }

  @NonNull
  public static ActivityInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInitBinding>inflateInternal(inflater, R.layout.activity_init, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInitBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInitBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_init, because the library picks the
    // binding class from that layout ID.
    return (ActivityInitBinding)bind(component, view, R.layout.activity_init);
  }
}
