/*
 * Concrete binding for the time layout that records changed values in a bit mask and copies them
 * to the views on the next executeBindings. Each setter stores its value, sets its own bit,
 * notifies property listeners and requests a rebind. invalidateAll instead replaces the mask with
 * a bit that means everything changed. executeBindings takes and clears the mask under the lock.
 * It then sets the edit text's text from printHour and the input layout's hint from fieldName, but
 * only for the parts whose bits are set.
 */
package com.zenrarel.qualiacmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenrarel.qualiacmodule.BR;

public class DynamicFormTimeLayoutBindingImpl extends DynamicFormTimeLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DynamicFormTimeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array from the root; from the casts below, slot 0 is the
        // root, slot 1 the input layout and slot 2 the edit text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DynamicFormTimeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            );
        // Clears the tags on the bound views once mapBindings has located them, so they carry no
        // binding tags afterwards.
        this.dynamicFormTimeEditText.setTag(null);
        this.dynamicFormTimeTextInputLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag must follow the slot assignments so that binding this root again returns this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone passes both the 0x6 and 0x5 tests in
                // executeBindings, so both the text and the hint are refreshed.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Returns false for any id this layout does not declare. A value that is not a String
        // throws ClassCastException in the cast.
        if (BR.fieldName == variableId) {
            setFieldName((String) variable);
        }
        else if (BR.printHour == variableId) {
            setPrintHour((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFieldName(@Nullable String FieldName) {
        this.mFieldName = FieldName;
        synchronized(this) {
            // The lock matches executeBindings, so this bit is either consumed by a pass already
            // running or left for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fieldName);
        super.requestRebind();
    }
    @Override
    public void setPrintHour(@Nullable String PrintHour) {
        this.mPrintHour = PrintHour;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.printHour);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here, so no change from outside ever dirties this
        // binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed together, so hasPendingBindings reports false as soon as
        // this pass has taken the changes.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String fieldName = mFieldName;
        java.lang.String printHour = mPrintHour;

        // 0x6 is the printHour bit 0x2 plus the all bit 0x4. After only setFieldName the mask is
        // 0x1, so this branch is skipped and only the hint changes.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dynamicFormTimeEditText, printHour);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.dynamicFormTimeTextInputLayout.setHint(fieldName);
        }
    }
    /**
     * The mask starts all ones, but the constructor's invalidateAll replaces it with 0x4 before
     * the binding is used.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fieldName
        flag 1 (0x2L): printHour
        flag 2 (0x4L): null
    flag mapping end*/
}
