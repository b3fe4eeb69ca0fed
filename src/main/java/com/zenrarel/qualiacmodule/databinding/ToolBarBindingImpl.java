/*
 * Concrete binding for the tool_bar layout, holding only its MaterialToolbar root. It follows the
 * same dirty-flag cycle as the other bindings but has nothing to bind. The only bit ever set is
 * 0x1 from invalidateAll, and executeBindings just clears it, so hasPendingBindings turns false
 * after the first pass.
 */
package com.zenrarel.qualiacmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

public class ToolBarBindingImpl extends ToolBarBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  @NonNull
  private final MaterialToolbar toolBar;
  private long mDirtyFlags = -1L;

  public ToolBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Maps a single slot, index 0. The layout has no includes and no id-only views, so both lookup
    // tables are null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ToolBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.toolBar = (MaterialToolbar) bindings[0];
    // Clears the tag used to locate the toolbar, now that it is held in a field.
    this.toolBar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value is enough here, since executeBindings checks no bits.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // There are no variables to set, so every id is reported as accepted and the value is dropped.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so there are no field changes to handle and false is always
    // returned.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole pass; no view is touched.
      mDirtyFlags = 0;
    }
  }
}
