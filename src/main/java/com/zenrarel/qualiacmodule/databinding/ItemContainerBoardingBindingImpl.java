/*
 * Implements the onboarding item binding by copying the bound OnBoardingItem's title and
 * description into their two TextViews. Setters and invalidateAll record changes as bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object's lock and pushes the new texts. The image view is only looked up and never written.
 */
package com.zenrarel.qualiacmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenrarel.qualiacmodule.BR;
import com.zenrarel.qualiacmodule.R;

public class ItemContainerBoardingBindingImpl extends ItemContainerBoardingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // mapBindings fills a four-slot array; the image view is found by its id and placed in
        // slot 3, while the constructor's casts show slots 0 to 2 hold the root, the title and the
        // description.
        sViewsWithIds.put(R.id.on_boarding_item_image, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemContainerBoardingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemContainerBoardingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // The tags of the views that carry bound values are cleared after mapping; the image
        // view's tag is left as it was.
        this.onBoardingItemDescription.setTag(null);
        this.onBoardingItemTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to set both texts, even if no view model has been
        // supplied yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending viewModel bit is dropped, but 0x2 alone
                // still passes the 0x3 test in executeBindings, so both texts are still rewritten.
                mDirtyFlags = 0x2L;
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
        // Any variable id other than BR.viewModel is ignored and reported as not set by returning
        // false.
        if (BR.viewModel == variableId) {
            setViewModel((com.zenrarel.qualiacmodule.utils.ui.onboarding.OnBoardingItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zenrarel.qualiacmodule.utils.ui.onboarding.OnBoardingItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets flag 0 so the next executeBindings rereads title and description from the new
            // object.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count passed to the
        // superclass is 0, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen together under the lock, so a setter that runs during this
        // pass sets a fresh bit and triggers another pass instead of having its bit wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        // Read once into a local so title and description both come from the same object even if
        // setViewModel runs meanwhile.
        com.zenrarel.qualiacmodule.utils.ui.onboarding.OnBoardingItem viewModel = mViewModel;
        java.lang.String viewModelDescription = null;

        // Example: after setViewModel the flags hold at least 0x1, and 0x1 & 0x3 is 1, which is
        // nonzero, so both getters run.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model both strings stay null, and both TextViews are given null
                // text.
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.description
                    viewModelDescription = viewModel.getDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.onBoardingItemDescription, viewModelDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.onBoardingItemTitle, viewModelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
