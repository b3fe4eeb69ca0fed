/*
 * Concrete sign-in binding for the default layout, where the scroll view is the root and holds the
 * included form. It forwards its two view models to the form binding and drives the form's rebinds
 * from its own passes. The setters raise dirty bits 0x2 and 0x4, invalidateAll raises 0x8 and also
 * invalidates the form, and a change notice from the form sets 0x1. executeBindings pushes only
 * the view models whose own bit or the invalidate bit is set, then runs the form's pending
 * bindings in the same pass.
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
 * Sign-in screen binding: both view models are handed to the included form, which binds them.
 */
public class FragmentSignInBindingImpl extends FragmentSignInBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the scroll view root, 1 the included sign_in_form.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // The include inside slot 0, named sign_in_form, fills slot 1 of the bindings array and is
        // built from R.layout.sign_in_form.
        sIncludes.setIncludes(0, 
            new String[] {"sign_in_form"},
            new int[] {1},
            new int[] {R.layout.sign_in_form});
        sViewsWithIds = null;
    }

    public FragmentSignInBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, matching IncludedLayouts(2).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentSignInBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field 0 is the included form.
        super(bindingComponent, root, 1
            , (com.zenrarel.qualiacmodule.databinding.SignInFormBinding) bindings[1]
            , (android.widget.ScrollView) bindings[0]
            );
        this.fragmentOpenIdConnectScrollView.setTag(null);
        // Registers the form binding as local field 0, so its change notices reach onFieldChange
        // with id 0.
        setContainedBinding(this.fragmentOpenIdConnectForm);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The form is invalidated as well, so a full rebind of this screen also rebinds every part
        // of the form.
        fragmentOpenIdConnectForm.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the form counts as pending here, because executeBindings runs it.
        if (fragmentOpenIdConnectForm.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.zenrarel.qualiacmodule.signin.SignInViewModel) variable);
        }
        else if (BR.loginViewModel == variableId) {
            setLoginViewModel((com.zenrarel.qualiacmodule.signin.SignInEntryPointViewModel) variable);
        }
        else {
            // An unknown id returns false and changes no state.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zenrarel.qualiacmodule.signin.SignInViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setLoginViewModel(@Nullable com.zenrarel.qualiacmodule.signin.SignInEntryPointViewModel LoginViewModel) {
        this.mLoginViewModel = LoginViewModel;
        synchronized(this) {
            // Bit 0x4 makes the next pass forward this view model to the form, even when the other
            // view model is unchanged.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.loginViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included form uses the same owner for anything it observes.
        fragmentOpenIdConnectForm.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFragmentOpenIdConnectForm((com.zenrarel.qualiacmodule.databinding.SignInFormBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragmentOpenIdConnectForm(com.zenrarel.qualiacmodule.databinding.SignInFormBinding FragmentOpenIdConnectForm, int fieldId) {
        // Only a BR._all notice from the form sets bit 0x1. That bit matches neither forwarding
        // mask, so it leads only to a pass that runs the form's own bindings; any other field id
        // is ignored.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenrarel.qualiacmodule.signin.SignInViewModel viewModel = mViewModel;
        com.zenrarel.qualiacmodule.signin.SignInEntryPointViewModel loginViewModel = mLoginViewModel;
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {
            // The enclosing mask 0xa is the viewModel bit 0x2 plus the invalidate bit 0x8. For
            // example, after only setLoginViewModel, dirtyFlags is 0x4, and 0x4 & 0xa = 0, so the
            // form's viewModel is not set again.
            this.fragmentOpenIdConnectForm.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The enclosing mask 0xc is the loginViewModel bit 0x4 plus the invalidate bit 0x8.
            this.fragmentOpenIdConnectForm.setLoginViewModel(loginViewModel);
        }
        // Always runs, so the form binds in this pass whether or not anything was forwarded.
        executeBindingsOn(fragmentOpenIdConnectForm);
    }
    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragmentOpenIdConnectForm
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): loginViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
