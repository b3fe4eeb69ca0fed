/*
 * Concrete binding for the init screen, showing the view model's application name in one text
 * view. Setting the view model raises dirty bit 0x1 and schedules a rebind, while invalidateAll
 * sets bit 0x2 on its own. executeBindings takes and clears the bits under the lock. If either bit
 * is set, it reads getApplicationName, or uses null when there is no view model, and writes the
 * result to the name view.
 */
package com.zenrarel.qualiacmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zenrarel.qualiacmodule.BR;
import com.zenrarel.qualiacmodule.R;

/**
 * Init screen binding: only the application name comes from the view model.
 */
public class FragmentInitAppBindingImpl extends FragmentInitAppBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are mapped by id into fixed slots: the
        // title into 2 and the progress bar into 3. Slots 0 and 1 are the root and the name view,
        // which mapBindings finds by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.init_app_title, 2);
        sViewsWithIds.put(R.id.init_app_progress_bar, 3);
    }

    public FragmentInitAppBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots (0 root, 1 app name, 2 title, 3 progress bar); the casts below must follow
        // this order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentInitAppBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags mapBindings used to find these views; the root then gets the binding's
        // own tag.
        this.initAppAppName.setTag(null);
        this.initAppParent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone still passes the 0x3 mask in executeBindings, so a full invalidate
                // rewrites the name.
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
        // Any other id returns false, which tells the caller that the variable does not belong to
        // this layout.
        if (BR.viewModel == variableId) {
            setViewModel((com.zenrarel.qualiacmodule.viewmodel.InitViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zenrarel.qualiacmodule.viewmodel.InitViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps any invalidate bit that is already pending.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding before scheduling the pass that writes the new name.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        com.zenrarel.qualiacmodule.viewmodel.InitViewModel viewModel = mViewModel;
        java.lang.String viewModelApplicationName = null;

        // Mask 0x3 covers the view-model bit and the invalidate bit. For example, after
        // invalidateAll dirtyFlags is 0x2, and 0x2 & 0x3 = 0x2, so the name is read.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.applicationName
                    viewModelApplicationName = viewModel.getApplicationName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // When there is no view model the name stays null, and it is still passed to setText.
            TextViewBindingAdapter.setText(this.initAppAppName, viewModelApplicationName);
        }
    }
    /**
     * Every bit is set at construction, so bindings count as pending until the constructor's
     * invalidateAll replaces the value with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
