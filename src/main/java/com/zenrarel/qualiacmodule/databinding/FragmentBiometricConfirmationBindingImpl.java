/*
 * Concrete binding for the biometric confirmation layout, which declares no variables and no
 * observable fields. The constructor collects the layout's views into an eight-slot array guided
 * by sViewsWithIds. It passes slots 1 to 7 to the parent constructor, keeps slot 0 as the root
 * ConstraintLayout, then marks itself dirty and requests a rebind. executeBindings has nothing to
 * apply and only clears the dirty flag, so hasPendingBindings reports true from construction until
 * the first binding pass runs.
 */
package com.zenrarel.qualiacmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenrarel.qualiacmodule.R;

public class FragmentBiometricConfirmationBindingImpl extends FragmentBiometricConfirmationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array built by mapBindings. Slot 0 is the root, so
        // the size passed there is 8 for these seven ids.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.percentEndGuideline88, 1);
        sViewsWithIds.put(R.id.percentGuideline12, 2);
        sViewsWithIds.put(R.id.crossBtn, 3);
        sViewsWithIds.put(R.id.biometric_confirmation_icon, 4);
        sViewsWithIds.put(R.id.biometric_confirmation_message, 5);
        sViewsWithIds.put(R.id.biometric_confirmation_secondary_message, 6);
        sViewsWithIds.put(R.id.biometric_confirmation_button_ok, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentBiometricConfirmationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentBiometricConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observable slots. Slots are passed in the parent's parameter order,
        // not slot order; for example, slot 7 (the OK button) comes first and slot 1 (the end
        // guideline) comes sixth.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there is a single thing to refresh; any nonzero value
                // makes hasPendingBindings return true until executeBindings clears it.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
