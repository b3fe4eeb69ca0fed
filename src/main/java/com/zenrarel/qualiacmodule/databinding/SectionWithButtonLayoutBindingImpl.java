/*
 * Fills a section row from a SectionWithButtonHolderBindingViewModel and a click listener, turning
 * the model's icon resource id into a drawable. Each setter stores its value, sets its own dirty
 * bit and schedules a rebind. executeBindings then takes a snapshot of the bits and touches only
 * the views whose sources changed. Nothing inside the view model is observed, so later changes to
 * its values show only after setViewModel is called again or the binding is invalidated.
 */
package com.zenrarel.qualiacmodule.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.zenrarel.qualiacmodule.BR;
import com.zenrarel.qualiacmodule.holder.SectionWithButtonHolderBinding;

/**
 * Section row with a button: the view model gives the section text, the button text and an
 * optional button icon, and the click listener goes on the button.
 */
public class SectionWithButtonLayoutBindingImpl extends SectionWithButtonLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no includes and no id-only views, mapBindings fills only the three bound slots.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public SectionWithButtonLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root, 1 the section text and 2 the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SectionWithButtonLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields: neither variable is watched for changes from the inside.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sectionWithButtonButton.setTag(null);
        this.sectionWithButtonSection.setTag(null);
        setRootTag(root);
        // This first full refresh clears the listener, the icon and both texts, because no
        // variables have been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone satisfies both masks in executeBindings (0x5 and 0x6), so every
                // view is rewritten.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There is no included binding, so only this binding's own dirty bits count.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // A known id given a value of the wrong type fails in the cast, not with a false return.
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((SectionWithButtonHolderBinding.SectionWithButtonHolderBindingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x1 reaches only the listener block (mask 0x5), so the texts and icon are not
            // read again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable SectionWithButtonHolderBinding.SectionWithButtonHolderBindingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 re-reads all three view model values through mask 0x6 and leaves the
            // listener as it is.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The empty switch returns false for every id, because no local fields are registered.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set during the pass wait for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;
        SectionWithButtonHolderBinding.SectionWithButtonHolderBindingViewModel viewModel = mViewModel;
        java.lang.String viewModelText = null;
        java.lang.String viewModelTextButton = null;
        java.lang.Integer viewModelButtonIcon = null;
        Drawable viewModelButtonIconDrawable = null;

        if ((dirtyFlags & 0x6L) != 0) {
                // A null view model leaves the text, the button text and the icon null, so the
                // block below clears both texts and removes the icon.
                if (viewModel != null) {
                    // read viewModel.text
                    viewModelText = viewModel.getText();
                    // read viewModel.textButton
                    viewModelTextButton = viewModel.getTextButton();
                    // read viewModel.buttonIcon
                    viewModelButtonIcon = viewModel.getButtonIcon();
                }
                // read viewModel.buttonIcon != null ? @drawable(viewModel.buttonIcon) : null
                if (viewModelButtonIcon != null) {
                    // safeUnbox turns the Integer id into an int, and ContextCompat resolves it
                    // against the root view's context; a null buttonIcon never reaches this call
                    // and leaves the drawable null.
                    viewModelButtonIconDrawable = ContextCompat.getDrawable(getRoot().getContext(), ViewDataBinding.safeUnbox(viewModelButtonIcon));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // Example: setClickListener alone gives 0x1; 0x1 & 0x5 is non-zero, so the listener is
            // set, while 0x1 & 0x6 is zero and the views below keep their content.
            this.sectionWithButtonButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The icon is set even when null, so switching to a model without an icon removes the
            // old one.
            this.sectionWithButtonButton.setIcon(viewModelButtonIconDrawable);
            TextViewBindingAdapter.setText(this.sectionWithButtonButton, viewModelTextButton);
            TextViewBindingAdapter.setText(this.sectionWithButtonSection, viewModelText);
        }
    }
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
