/*
 * Only wires views for the camera preview overlay. The graphic overlay and the container come from
 * slots 0 and 1, and the switch and scan button are found by id into slots 2 and 3. It takes an
 * array of root views and uses the first as the binding root. With no variables, invalidation just
 * sets one dirty bit, which executeBindings clears.
 */
package com.zenrarel.qualiacmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenrarel.qualiacmodule.R;

public class CameraPreviewOverlayBindingImpl extends CameraPreviewOverlayBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scan_automatic_scan_switch, 2);
    sViewsWithIds.put(R.id.scan_button_scan, 3);
  }

  // state
  private long mDirtyFlags = -1L;

  public CameraPreviewOverlayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
    // mapBindings walks every root in the array and fills a four-slot array.
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
  }
  private CameraPreviewOverlayBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
    super(bindingComponent, roots[0], 0
        , (androidx.appcompat.widget.SwitchCompat) bindings[2]
        , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[3]
        , (com.zenrarel.qualiacmodule.qualiacbarcodereader.camera.GraphicOverlay) bindings[0]
        , (android.widget.FrameLayout) bindings[1]
        );
    // Clearing the tags frees them once mapBindings has read them. setRootTag then records this
    // binding on the roots.
    this.scanCameraPreviewGraphicOverlay.setTag(null);
    this.staticOverlayContainer.setTag(null);
    setRootTag(roots);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Every variable id is accepted and nothing is stored, so the result is always true.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // batch finished
  }
}
