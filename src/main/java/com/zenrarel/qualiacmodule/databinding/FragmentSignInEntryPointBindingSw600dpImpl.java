/*
 * Binds the wide-screen (sw600dp) version of the server choice screen, whose only variable is a
 * SignInEntryPointViewModel handed on to the included sign_in_entry_point_form binding.
 * setViewModel or setVariable stores the model, sets a dirty bit and schedules a rebind. The
 * following executeBindings pass gives the model to the form and then runs the form's own pending
 * bindings. invalidateAll and the lifecycle owner are forwarded to the form as well, so both
 * bindings refresh and observe together. All dirty state sits in mDirtyFlags, read and written
 * under the binding's own lock.
 */
package com.zenrarel.qualiacmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenrarel.qualiacmodule.BR;
import com.zenrarel.qualiacmodule.R;

/**
 * Server choice screen binding for layout-sw600dp: the form scrolls in a column over the background.
 */
public class FragmentSignInEntryPointBindingSw600dpImpl extends FragmentSignInEntryPointBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root frame, 1 the scroll view, 2 the content layout and 3 the included sign_in_entry_point_form.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include sits inside slot 2, the content layout, and its binding fills slot 3.
        sIncludes.setIncludes(2, 
            new String[] {"sign_in_entry_point_form"},
            new int[] {3},
            new int[] {R.layout.sign_in_entry_point_form});
        // Null because no views are looked up by id alone; every slot comes from the bound views
        // or the include.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * mapBindings walks root and fills a four-slot array in the order above; the private
     * constructor then casts each slot to its view type.
     */
    public FragmentSignInEntryPointBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSignInEntryPointBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field 0 is the included form.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.zenrarel.qualiacmodule.databinding.SignInEntryPointFormBinding) bindings[3]
            , (android.widget.ScrollView) bindings[1]
            );
        // The root frame has no public field, so it is kept here only to clear its tag.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.fragmentLoginEntryPointConstraintLayoutContentId.setTag(null);
        this.fragmentLoginEntryPointScrollView.setTag(null);
        // Makes this binding the container of the form's binding, so the form's rebind requests go
        // through this one.
        setContainedBinding(this.fragmentLoginEntryPointForm);
        setRootTag(root);
        // Starts with a full refresh, so the first pass pushes the current model into the form,
        // even when it is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough: the full-refresh bit 0x4 is part of the only mask
                // tested in executeBindings, so no other bit needs to survive.
                mDirtyFlags = 0x4L;
        }
        // The form keeps its own flags, so it gets its own full refresh.
        fragmentLoginEntryPointForm.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if either this binding or the included form still has unapplied changes.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (fragmentLoginEntryPointForm.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.viewModel, which tells the caller this layout has
        // no such variable.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.zenrarel.qualiacmodule.signin.SignInEntryPointViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zenrarel.qualiacmodule.signin.SignInEntryPointViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings hand the new model to the form.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The form observes LiveData from the model, so it needs the same owner.
        fragmentLoginEntryPointForm.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the form binding; its change events set bit 0x1.
                return onChangeFragmentLoginEntryPointForm((com.zenrarel.qualiacmodule.databinding.SignInEntryPointFormBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragmentLoginEntryPointForm(com.zenrarel.qualiacmodule.databinding.SignInEntryPointFormBinding FragmentLoginEntryPointForm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set from another thread during the pass
            // are kept for the next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenrarel.qualiacmodule.signin.SignInEntryPointViewModel viewModel = mViewModel;
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // Example: after setViewModel, dirtyFlags is 0x2 and 0x2 & 0x6 is non-zero, so the
            // form gets the model; a form change alone gives 0x1, which skips this and only runs
            // the form's bindings below.
            this.fragmentLoginEntryPointForm.setViewModel(viewModel);
        }
        // Runs on every pass, so the form applies its own pending changes right after it receives
        // the model.
        executeBindingsOn(fragmentLoginEntryPointForm);
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragmentLoginEntryPointForm
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
