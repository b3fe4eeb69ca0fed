/*
 * Applies the four stepper variables to the views of the stepper-input layout. Each setter stores
 * its value, sets one bit in mDirtyFlags under the instance lock, notifies observers and requests
 * a rebind. executeBindings later takes and clears those bits and updates only the views whose
 * inputs changed. The editable flag drives the enabled state and visibility of both buttons and
 * the enabled state of the text input, the listeners go to the buttons, and the field name becomes
 * the input hint.
 */
package com.zenrarel.qualiacmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrarel.qualiacmodule.BR;
import com.zenrarel.qualiacmodule.R;

public class DynamicFormStepperInputBindingImpl extends DynamicFormStepperInputBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Registers the edit text's id so mapBindings puts that view in slot 4; it is the only
        // mapped view whose tag the constructor leaves alone.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dynamic_form_stepper_edit_text, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;
    // one bit per variable (0x1 to 0x8), 0x10 requests a full rebind
    private long mDirtyFlags = -1L;

    public DynamicFormStepperInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, the less button at 1, the text input at 2, the more button at
        // 3 and the edit text at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DynamicFormStepperInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            );
        this.dynamicFormStepperLessButton.setTag(null);
        this.dynamicFormStepperMoreButton.setTag(null);
        this.dynamicFormStepperTextInput.setTag(null);
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundView0.setTag(null);
        // Links the root view to this binding before scheduling the first pass, which
        // invalidateAll forces to refresh every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed: 0x10 is in every mask that executeBindings tests, so
                // it alone makes the next pass update every view.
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
        boolean variableSet = true;
        if (BR.lessClickListener == variableId) {
            setLessClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.editable == variableId) {
            setEditable((boolean) variable);
        }
        else if (BR.fieldName == variableId) {
            setFieldName((java.lang.String) variable);
        }
        else if (BR.moreClickListener == variableId) {
            setMoreClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLessClickListener(@Nullable android.view.View.OnClickListener LessClickListener) {
        // Stores the value before setting bit 0x1, so a pass that sees the bit also reads the new
        // listener.
        this.mLessClickListener = LessClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.lessClickListener);
        super.requestRebind();
    }
    @Override
    public void setEditable(boolean Editable) {
        this.mEditable = Editable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.editable);
        super.requestRebind();
    }
    @Override
    public void setFieldName(@Nullable java.lang.String FieldName) {
        this.mFieldName = FieldName;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.fieldName);
        super.requestRebind();
    }
    @Override
    public void setMoreClickListener(@Nullable android.view.View.OnClickListener MoreClickListener) {
        this.mMoreClickListener = MoreClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.moreClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setter called while the views are
        // being updated sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener lessClickListener = mLessClickListener;
        boolean editable = mEditable;
        java.lang.String fieldName = mFieldName;
        android.view.View.OnClickListener moreClickListener = mMoreClickListener;

        int editableDynamicFormStepperLessButtonAndroidViewViewGoneAndroidViewViewVisible = 0;
        // Mask 0x12 is the editable bit 0x2 plus the full-rebind bit 0x10. For example,
        // setEditable(false) gives flags 0x2, so both buttons become GONE and disabled and the
        // text input is disabled.
        if ((dirtyFlags & 0x12L) != 0) {
                if(editable) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            editableDynamicFormStepperLessButtonAndroidViewViewGoneAndroidViewViewVisible = ((editable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.dynamicFormStepperLessButton.setEnabled(editable);
            this.dynamicFormStepperLessButton.setVisibility(editableDynamicFormStepperLessButtonAndroidViewViewGoneAndroidViewViewVisible);
            this.dynamicFormStepperMoreButton.setEnabled(editable);
            this.dynamicFormStepperMoreButton.setVisibility(editableDynamicFormStepperLessButtonAndroidViewViewGoneAndroidViewViewVisible);
            this.dynamicFormStepperTextInput.setEnabled(editable);
        }
        // 0x13 adds the less-listener bit 0x1 to 0x12, because the clickable argument depends on
        // editable as well as on the listener.
        if ((dirtyFlags & 0x13L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.dynamicFormStepperLessButton, lessClickListener, editable);
        }
        // 0x1a is 0x10 | 0x8 | 0x2: a new more listener, a new editable value or a full rebind.
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.dynamicFormStepperMoreButton, moreClickListener, editable);
        }
        // 0x14 is the field-name bit or a full rebind; a null name is passed straight to setHint.
        if ((dirtyFlags & 0x14L) != 0) {
            this.dynamicFormStepperTextInput.setHint(fieldName);
        }
    }
}
