/*
 * Concrete binding for the scan layout, which has no variables and embeds a tool bar layout and a
 * camera preview overlay layout, each with its own binding. The constructor maps the views into
 * four slots, links the two nested bindings to this one and marks everything dirty. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each pass their work on to the nested
 * bindings. Change notices from the nested bindings set this binding's dirty bits.
 */
package com.zenrarel.qualiacmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenrarel.qualiacmodule.BR;

public class ActivityScanBindingImpl extends ActivityScanBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are four slots: slot 0 is the root, slot 1 the camera preview, slot 2 the
        // overlay's binding and slot 3 the toolbar's binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The first argument is the slot of the view that holds the include. The toolbar sits in
        // the root, slot 0, and its binding goes to slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"tool_bar"},
            new int[] {3},
            new int[] {com.zenrarel.qualiacmodule.R.layout.tool_bar});
        // The overlay is included inside the camera preview, slot 1, and its binding goes to slot
        // 2.
        sIncludes.setIncludes(1, 
            new String[] {"camera_preview_overlay"},
            new int[] {2},
            new int[] {com.zenrarel.qualiacmodule.R.layout.camera_preview_overlay});
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityScanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityScanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two local fields: toolScan is field 0 and cameraPreviewOverlay is field 1, as
        // onFieldChange maps them.
        super(bindingComponent, root, 2
            , (com.zenrarel.qualiacmodule.databinding.CameraPreviewOverlayBinding) bindings[2]
            , (com.zenrarel.qualiacmodule.qualiacbarcodereader.camera.CameraSourcePreview) bindings[1]
            , (com.zenrarel.qualiacmodule.databinding.ToolBarBinding) bindings[3]
            );
        // Links the nested binding to this one, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.cameraPreviewOverlay);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.preview.setTag(null);
        setContainedBinding(this.toolScan);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 is not among the flags listed below. Setting it and invalidating both
                // nested bindings makes all three bindings report pending work.
                mDirtyFlags = 0x4L;
        }
        cameraPreviewOverlay.invalidateAll();
        toolScan.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either nested binding also counts, even when this binding's own mask is
        // zero.
        if (cameraPreviewOverlay.hasPendingBindings()) {
            return true;
        }
        if (toolScan.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so that both nested bindings observe with the same lifecycle owner.
        cameraPreviewOverlay.setLifecycleOwner(lifecycleOwner);
        toolScan.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolScan((com.zenrarel.qualiacmodule.databinding.ToolBarBinding) object, fieldId);
            case 1 :
                return onChangeCameraPreviewOverlay((com.zenrarel.qualiacmodule.databinding.CameraPreviewOverlayBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolScan(com.zenrarel.qualiacmodule.databinding.ToolBarBinding ToolScan, int fieldId) {
        // Only whole-object notices set a bit: bit 0 for the toolbar here, and bit 1 for the
        // overlay below.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCameraPreviewOverlay(com.zenrarel.qualiacmodule.databinding.CameraPreviewOverlayBinding CameraPreviewOverlay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The mask is cleared before the nested bindings run. Each executeBindingsOn runs that
            // binding's pending work, the overlay first and then the toolbar.
            mDirtyFlags = 0;
        }
        executeBindingsOn(cameraPreviewOverlay);
        executeBindingsOn(toolScan);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolScan
        flag 1 (0x2L): cameraPreviewOverlay
    flag mapping end*/
}
