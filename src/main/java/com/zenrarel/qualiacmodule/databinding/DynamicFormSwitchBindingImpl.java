/*
 * Applies the four switch variables to one SwitchCompat. Setters record the value, set a dirty bit
 * under the instance lock, notify observers and request a rebind. executeBindings snapshots and
 * clears the bits, then sets the checked state, enabled state, label text and checked-change
 * listener, each only when its own bit or the full-rebind bit is set.
 */
package com.zenrarel.qualiacmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrarel.qualiacmodule.BR;

public class DynamicFormSwitchBindingImpl extends DynamicFormSwitchBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id map: slot 0 holds the root layout and slot 1 the switch, and both have their tags
        // cleared in the constructor.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;
    // one bit per variable (0x1 to 0x8), 0x10 requests a full rebind
    private long mDirtyFlags = -1L;

    public DynamicFormSwitchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DynamicFormSwitchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.SwitchCompat) bindings[1]
            );
        this.dynamicFormSwitch.setTag(null);
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundView0.setTag(null);
        setRootTag(root);
        // Forces the first pass to bind every value, including the defaults false and null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 appears in all four masks of executeBindings, so this makes the next pass
                // reapply every value.
                mDirtyFlags = 0x10L;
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
        // Returns false for unknown ids; checked and enable must be Booleans, since null cannot be
        // unboxed.
        boolean variableSet = true;
        if (BR.name == variableId) {
            setName((java.lang.String) variable);
        }
        else if (BR.checked == variableId) {
            setChecked((boolean) variable);
        }
        else if (BR.enable == variableId) {
            setEnable((boolean) variable);
        }
        else if (BR.checkedChangeListener == variableId) {
            setCheckedChangeListener((android.widget.CompoundButton.OnCheckedChangeListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setName(@Nullable java.lang.String Name) {
        // Field first, bit second: a pass that sees 0x1 is then sure to read the new name.
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.name);
        super.requestRebind();
    }
    @Override
    public void setChecked(boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.checked);
        super.requestRebind();
    }
    @Override
    public void setEnable(boolean Enable) {
        this.mEnable = Enable;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.enable);
        super.requestRebind();
    }
    @Override
    public void setCheckedChangeListener(@Nullable android.widget.CompoundButton.OnCheckedChangeListener CheckedChangeListener) {
        this.mCheckedChangeListener = CheckedChangeListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.checkedChangeListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing under the lock means a setter racing with this pass marks its
            // bit for the next one rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String name = mName;
        boolean checked = mChecked;
        boolean enable = mEnable;
        android.widget.CompoundButton.OnCheckedChangeListener checkedChangeListener = mCheckedChangeListener;

        // Checked state is applied before the listener, so on the first pass the initial state is
        // set while this binding's listener is not yet installed.
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.dynamicFormSwitch, checked);
        }
        // 0x14: the enable bit 0x4 or a full rebind.
        if ((dirtyFlags & 0x14L) != 0) {
            this.dynamicFormSwitch.setEnabled(enable);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // 0x11: a new name or a full rebind updates the switch's own text label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dynamicFormSwitch, name);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Passes null as the attribute-change listener, so only the given listener is
            // attached; a null listener removes the previous one.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.dynamicFormSwitch, checkedChangeListener, null);
        }
    }
}
