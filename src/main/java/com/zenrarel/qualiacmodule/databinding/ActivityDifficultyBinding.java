/*
 * Declares the data-binding holder for the activity_difficulty layout. It holds a toolbar, a
 * fragment container for navigation and their ConstraintLayout parent, plus a bindable
 * DifficultyActivityViewModel. The inflate and bind overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent. They then hand off to ViewDataBinding.inflateInternal or
 * bind with the activity_difficulty layout ID. setViewModel is abstract, so storing the model and
 * refreshing the bound expressions is left to the class that extends this one.
 */
package com.zenrarel.qualiacmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.zenrarel.qualiacmodule.R;
import com.zenrarel.qualiacmodule.viewmodel.DifficultyActivityViewModel;

public abstract class ActivityDifficultyBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout applicationPreferencesParentId;

  @NonNull
  public final FragmentContainerView difficultyNavHost;

  @NonNull
  public final MaterialToolbar toolDifficulty;

  /**
   * Returned by getViewModel; null until a value is stored in it.
   */
  @Bindable
  protected DifficultyActivityViewModel mViewModel;

  protected ActivityDifficultyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ConstraintLayout applicationPreferencesParentId,
      @NonNull FragmentContainerView difficultyNavHost,
      @NonNull MaterialToolbar toolDifficulty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applicationPreferencesParentId = applicationPreferencesParentId;
    this.difficultyNavHost = difficultyNavHost;
    this.toolDifficulty = toolDifficulty;
  }

  public abstract void setViewModel(@Nullable DifficultyActivityViewModel viewModel);

  @Nullable
  public DifficultyActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityDifficultyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, com.zenrarel.qualiacmodule.R.layout.activity_difficulty, root, attachToRoot, component) 
   */
  @Deprecated
  @NonNull
  public static ActivityDifficultyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_difficulty under root, attaching it when attachToRoot is
    // true, and binds it through the given component.
    return ViewDataBinding.<ActivityDifficultyBinding>inflateInternal(inflater, R.layout.activity_difficulty, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDifficultyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, com.zenrarel.qualiacmodule.R.layout.activity_difficulty, null, false, component) 
   */
  @Deprecated
  @NonNull
  public static ActivityDifficultyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDifficultyBinding>inflateInternal(inflater, R.layout.activity_difficulty, null, false, component);
  }

  /**
   * Shortcut that binds an existing view with the default component.
   */
  public static ActivityDifficultyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component) 
   */
  @Deprecated
  public static ActivityDifficultyBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the activity_difficulty layout ID so the view is bound as that layout; the result is
    // cast to this type.
    return (ActivityDifficultyBinding)bind(component, view, R.layout.activity_difficulty);
  }
}
