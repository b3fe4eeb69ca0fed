/*
 * Abstract data binding for the three-line list item layout. It exposes ten views as final fields
 * and three bindable values: a click listener, a second listener named for the more button, and a
 * view model. Construction goes through the static inflate and bind factories, which pass
 * R.layout.three_line_list_item to ViewDataBinding so the data binding library creates the
 * concrete subclass. That subclass implements the abstract setters and decides how each value
 * reaches the views. Each getter returns the latest value stored in its field, or null before
 * anything has been stored.
 */
package com.zenrarel.qualiacmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrarel.qualiacmodule.R;
import com.zenrarel.qualiacmodule.holder.ThreeLinesListItemHolderBinding;

public abstract class ThreeLineListItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout threeLineListItemBadgesLayout;

  @NonNull
  public final AppCompatImageView threeLineListItemButtonMore;

  @NonNull
  public final TextView threeLineListItemContent;

  @NonNull
  public final TextView threeLineListItemFirstBadge;

  @NonNull
  public final AppCompatImageView threeLineListItemIcon;

  @NonNull
  public final ConstraintLayout threeLineListItemIconsLayout;

  @NonNull
  public final TextView threeLineListItemSecondBadge;

  @NonNull
  public final TextView threeLineListItemTextViewIcon;

  @NonNull
  public final TextView threeLineListItemThirdBadge;

  @NonNull
  public final TextView threeLineListItemTitle;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Kept apart from mClickListener, so the two can be set and cleared independently.
   */
  @Bindable
  protected View.OnClickListener mMoreClickListener;

  /**
   * Holds the view model whose values the subclass maps onto the title, content, badges and icons;
   * null until set.
   */
  @Bindable
  protected ThreeLinesListItemHolderBinding.ThreeLinesListItemHolderBindingViewModel mViewModel;

  /**
   * The concrete subclass calls this with all ten views already found in the inflated hierarchy;
   * _localFieldCount is the number of observable fields it tracks.
   */
  protected ThreeLineListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout threeLineListItemBadgesLayout, AppCompatImageView threeLineListItemButtonMore,
      TextView threeLineListItemContent, TextView threeLineListItemFirstBadge,
      AppCompatImageView threeLineListItemIcon, ConstraintLayout threeLineListItemIconsLayout,
      TextView threeLineListItemSecondBadge, TextView threeLineListItemTextViewIcon,
      TextView threeLineListItemThirdBadge, TextView threeLineListItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.threeLineListItemBadgesLayout = threeLineListItemBadgesLayout;
    this.threeLineListItemButtonMore = threeLineListItemButtonMore;
    this.threeLineListItemContent = threeLineListItemContent;
    this.threeLineListItemFirstBadge = threeLineListItemFirstBadge;
    this.threeLineListItemIcon = threeLineListItemIcon;
    this.threeLineListItemIconsLayout = threeLineListItemIconsLayout;
    this.threeLineListItemSecondBadge = threeLineListItemSecondBadge;
    this.threeLineListItemTextViewIcon = threeLineListItemTextViewIcon;
    this.threeLineListItemThirdBadge = threeLineListItemThirdBadge;
    this.threeLineListItemTitle = threeLineListItemTitle;
  }

  /**
   * Abstract, so how a new listener reaches the views is left to the subclass; getClickListener
   * only reads the field.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Abstract like the other setters; getMoreClickListener returns mMoreClickListener without any
   * lookup.
   */
  public abstract void setMoreClickListener(@Nullable View.OnClickListener moreClickListener);

  @Nullable
  public View.OnClickListener getMoreClickListener() {
    return mMoreClickListener;
  }

  public abstract void setViewModel(@Nullable ThreeLinesListItemHolderBinding.ThreeLinesListItemHolderBindingViewModel viewModel);

  @Nullable
  public ThreeLinesListItemHolderBinding.ThreeLinesListItemHolderBindingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ThreeLineListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, which is null unless one has been
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeLineListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated view to root only when attachToRoot is true, and returns the binding
    // the library maps to this layout.
    return ViewDataBinding.<ThreeLineListItemBinding>inflateInternal(inflater, R.layout.three_line_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ThreeLineListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeLineListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach flag leave the inflated view detached, without parent layout
    // params.
    return ViewDataBinding.<ThreeLineListItemBinding>inflateInternal(inflater, R.layout.three_line_list_item, null, false, component);
  }

  public static ThreeLineListItemBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreeLineListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from this layout; the layout id is what makes the
    // cast hold.
    return (ThreeLineListItemBinding)bind(component, view, R.layout.three_line_list_item);
  }
}
