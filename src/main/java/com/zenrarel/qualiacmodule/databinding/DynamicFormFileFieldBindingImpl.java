/*
 * Implements the file-field binding by recording which variables changed in a bit mask and
 * applying every view update in executeBindings. Each setter stores its value, sets its bit under
 * the object lock, notifies property observers and requests a rebind. executeBindings then takes
 * and clears the mask in one locked step and touches only the views whose inputs changed. The view
 * model drives the file-name text and the visibility of the open and delete buttons, while the
 * listeners and the field name are copied straight onto their views.
 */
package com.zenrarel.qualiacmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenrarel.qualiacmodule.BR;

public class DynamicFormFileFieldBindingImpl extends DynamicFormFileFieldBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no id-to-index table, so all five views are located by
        // the tags set in the layout.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // dirty flag bits: 0x1 fieldName, 0x2 onRemoveClickListener, 0x4 viewModel, 0x8 fileClickListener, 0x10 invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DynamicFormFileFieldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array indexed by binding number, with index 0 holding the
        // root ConstraintLayout, and the private constructor reads it back by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DynamicFormFileFieldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageButton) bindings[4]
            );
        // Clears the tags that let mapBindings find these views.
        this.dynamicFormFile.setTag(null);
        this.dynamicFormFileDeleteButton.setTag(null);
        this.dynamicFormFileFieldFileName.setTag(null);
        this.dynamicFormFileFieldName.setTag(null);
        this.dynamicFormFileOpenButton.setTag(null);
        setRootTag(root);
        // Schedules a first full bind so the views reflect the initial null variables.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask tested in executeBindings, so the next bind rewrites
                // every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind is still owed; executeBindings resets the field to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches a BR id to its typed setter. An id this layout does not declare returns
        // false, and a value of the wrong type throws ClassCastException at the cast.
        if (BR.fieldName == variableId) {
            setFieldName((java.lang.String) variable);
        }
        else if (BR.onRemoveClickListener == variableId) {
            setOnRemoveClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.zenrarel.qualiacmodule.model.DynamicFormFileField) variable);
        }
        else if (BR.fileClickListener == variableId) {
            setFileClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFieldName(@Nullable String FieldName) {
        // The value is stored before its bit is set, so a bind that sees the bit also reads the
        // new value.
        this.mFieldName = FieldName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fieldName);
        super.requestRebind();
    }
    @Override
    public void setOnRemoveClickListener(@Nullable android.view.View.OnClickListener OnRemoveClickListener) {
        this.mOnRemoveClickListener = OnRemoveClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onRemoveClickListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.zenrarel.qualiacmodule.model.DynamicFormFileField ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setFileClickListener(@Nullable android.view.View.OnClickListener FileClickListener) {
        this.mFileClickListener = FileClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.fileClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable local fields are registered (the count passed to super is 0), so field
        // changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the mask under the lock means a setter that runs during the bind
            // sets a fresh bit and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String fieldName = mFieldName;
        android.view.View.OnClickListener onRemoveClickListener = mOnRemoveClickListener;
        com.zenrarel.qualiacmodule.model.DynamicFormFileField viewModel = mViewModel;
        java.lang.String viewModelPrintFileNameGetRootContext = null;
        int viewModelFileExistVanilla = 0;
        android.view.View.OnClickListener fileClickListener = mFileClickListener;
        boolean viewModelFileExist = false;
        boolean viewModelFileExistViewModelRemovableViewModelRemovableBoolean = false;

        // 0x14 means the view model changed or everything was invalidated. Example: after
        // setViewModel alone the mask is 0x4, and 0x4 & 0x14 is nonzero, so the name and existence
        // are read again. With a null view model the name stays null and existence stays false.
        if ((dirtyFlags & 0x14L) != 0) {



                if (viewModel != null) {
                    // read viewModel.printFileName(getRoot().getContext())
                    viewModelPrintFileNameGetRootContext = viewModel.printFileName(getRoot().getContext());
                    // read viewModel.fileExist()
                    viewModelFileExist = viewModel.fileExist();
                }
            // Bits 0x20 to 0x400 live only in the local copy and record which branch each
            // conditional took. 0x400 marks that the removable flag has to be read.
            if((dirtyFlags & 0x14L) != 0) {
                if(viewModelFileExist) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }


                // read viewModel.fileExist() ? View.VISIBLE : View.GONE
                viewModelFileExistVanilla = ((viewModelFileExist) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        int viewModelRemovableViewModelRemovableBooleanViewModelHas = 0;

        // The removable flag is read only when the file exists; otherwise it stays false, so the
        // delete button cannot appear for a missing file.
        if ((dirtyFlags & 0x400L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getRemovable()
                    viewModelFileExistViewModelRemovableViewModelRemovableBoolean = viewModel.getRemovable();
                }
        }
        boolean viewModelRemovableViewModelFileExist = false;

        // Example: a file that exists and is removable makes the delete button VISIBLE. A file
        // that exists but is not removable, or no file at all, makes it GONE.
        if ((dirtyFlags & 0x14L) != 0) {

                // read viewModel.getRemovable() && viewModel.fileExist()
                viewModelRemovableViewModelFileExist = viewModelFileExistViewModelRemovableViewModelRemovableBoolean && viewModelFileExist;
            if((dirtyFlags & 0x14L) != 0) {
                if(viewModelRemovableViewModelFileExist) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read (viewModel.getRemovable() && viewModel.fileExist()) ? View.VISIBLE : View.GONE
                viewModelRemovableViewModelRemovableBooleanViewModelHas = ((viewModelRemovableViewModelFileExist) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x12 covers a changed remove listener or a full invalidate.
        if ((dirtyFlags & 0x12L) != 0) {

            this.dynamicFormFileDeleteButton.setOnClickListener(onRemoveClickListener);
        }
        // A single view-model change updates the delete visibility, the file name text and the
        // open-button visibility together, so the three stay consistent.
        if ((dirtyFlags & 0x14L) != 0) {

            this.dynamicFormFileDeleteButton.setVisibility(viewModelRemovableViewModelRemovableBooleanViewModelHas);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dynamicFormFileFieldFileName, viewModelPrintFileNameGetRootContext);
            this.dynamicFormFileOpenButton.setVisibility(viewModelFileExistVanilla);
        }
        // 0x18 covers a changed file listener or a full invalidate, and the same listener goes to
        // both views.
        if ((dirtyFlags & 0x18L) != 0) {

            this.dynamicFormFileFieldFileName.setOnClickListener(fileClickListener);
            this.dynamicFormFileOpenButton.setOnClickListener(fileClickListener);
        }
        // 0x11 covers a changed field name or a full invalidate.
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dynamicFormFileFieldName, fieldName);
        }
    }
}
