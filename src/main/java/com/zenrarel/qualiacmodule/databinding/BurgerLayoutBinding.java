/*
 * Declares the data-binding type for the burger menu layout: the header container, three header
 * text views, the drawer RecyclerView, a close image, a plain view and one bindable
 * BurgerFragmentViewModel. Every inflate and bind overload hands off to ViewDataBinding with
 * R.layout.burger_layout. The non-deprecated overloads supply DataBindingUtil's default component.
 * The concrete subclass fills the view fields and turns setHeaderInfo into scheduled updates of
 * the header views.
 */
package com.zenrarel.qualiacmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrarel.qualiacmodule.R;
import com.zenrarel.qualiacmodule.viewmodel.BurgerFragmentViewModel;

public abstract class BurgerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomBurgerMenuHeader;

  @NonNull
  public final TextView bottomNavigationDrawerHeaderInitial;

  @NonNull
  public final TextView bottomNavigationDrawerHeaderSubtitle;

  @NonNull
  public final TextView bottomNavigationDrawerHeaderTitle;

  @NonNull
  public final RecyclerView bottomNavigationDrawerRecycler;

  @NonNull
  public final ImageView closeImageview;

  @NonNull
  public final View view2;

  @Bindable
  protected BurgerFragmentViewModel mHeaderInfo;

  /**
   * _localFieldCount is the number of observable fields the binding listens to. The view arguments
   * are stored as given.
   */
  protected BurgerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomBurgerMenuHeader, TextView bottomNavigationDrawerHeaderInitial,
      TextView bottomNavigationDrawerHeaderSubtitle, TextView bottomNavigationDrawerHeaderTitle,
      RecyclerView bottomNavigationDrawerRecycler, ImageView closeImageview, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBurgerMenuHeader = bottomBurgerMenuHeader;
    this.bottomNavigationDrawerHeaderInitial = bottomNavigationDrawerHeaderInitial;
    this.bottomNavigationDrawerHeaderSubtitle = bottomNavigationDrawerHeaderSubtitle;
    this.bottomNavigationDrawerHeaderTitle = bottomNavigationDrawerHeaderTitle;
    this.bottomNavigationDrawerRecycler = bottomNavigationDrawerRecycler;
    this.closeImageview = closeImageview;
    this.view2 = view2;
  }

  /**
   * The subclass stores the model, marks it dirty and requests a rebind. Null is accepted.
   */
  public abstract void setHeaderInfo(@Nullable BurgerFragmentViewModel HeaderInfo);

  @Nullable
  public BurgerFragmentViewModel getHeaderInfo() {
    return mHeaderInfo;
  }

  @NonNull
  public static BurgerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BurgerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.burger_layout with the given component and returns the
    // binding for that layout. attachToRoot decides whether the inflated view is added to root.
    return ViewDataBinding.<BurgerLayoutBinding>inflateInternal(inflater, R.layout.burger_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BurgerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BurgerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, but with no parent and no attachment.
    return ViewDataBinding.<BurgerLayoutBinding>inflateInternal(inflater, R.layout.burger_layout, null, false, component);
  }

  public static BurgerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BurgerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind resolves the binding for this view and layout id, and the cast
    // narrows it. The view must have been inflated from burger_layout.
    return (BurgerLayoutBinding)bind(component, view, R.layout.burger_layout);
  }
}
