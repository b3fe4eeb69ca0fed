/*
 * Fills an empty-state view from an EmptyViewHolderViewModel: primary text, optional secondary
 * text and an optional icon resource id, with a grey check icon as fallback. setViewModel stores
 * the model, sets dirty bit 0x1 and requests a rebind; invalidateAll sets 0x2. executeBindings
 * reads the model's three getters once per pass and writes all four view properties. The model is
 * not registered as an observed field, so changes made inside it appear only after setViewModel or
 * invalidateAll is called again.
 */
package com.zenrarel.qualiacmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrarel.qualiacmodule.BR;
import com.zenrarel.qualiacmodule.R;
import com.zenrarel.qualiacmodule.holder.EmptyViewHolder;

public class QlcEmptyViewBindingImpl extends QlcEmptyViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are four slots (0 root, 1 icon, 2 primary text, 3 secondary text), all found from
        // tagged views.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public QlcEmptyViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * A local field count of 0 agrees with onFieldChange always returning false.
     */
    private QlcEmptyViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.emptyIcon.setTag(null);
        this.emptyText.setTag(null);
        this.emptyTextSecondary.setTag(null);
        this.qlcEmptyViewRootId.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x2 is inside the 0x3 mask, so the next pass rewrites the icon, both texts and the
     * visibility.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Accepts only BR.viewModel. The unchecked cast throws ClassCastException for any other type,
     * and other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.zenrarel.qualiacmodule.holder.EmptyViewHolder.EmptyViewHolderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable EmptyViewHolder.EmptyViewHolderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Snapshots and clears the dirty bits under the lock, so a setViewModel call made during the
     * pass is kept for the next one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenrarel.qualiacmodule.holder.EmptyViewHolder.EmptyViewHolderViewModel viewModel = mViewModel;
        int viewModelEmptySecondaryTextViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable viewModelEmptyIconIdDrawable = null;
        android.graphics.drawable.Drawable emptyIconDrawable = null;
        java.lang.String viewModelEmptyText = null;
        boolean viewModelEmptySecondaryTextNotNull = false;
        java.lang.String viewModelEmptySecondaryText = null;
        boolean viewModelEmptyIconIdNotNull = false;
        java.lang.Integer viewModelEmptyIconId = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null view model leaves the text, the icon id and the secondary text all null.
                // The pass then shows no primary text, hides the secondary text and falls back to
                // the grey check icon.
                if (viewModel != null) {
                    // read viewModel.emptyText
                    viewModelEmptyText = viewModel.getEmptyText();
                    // read viewModel.emptyIconId
                    viewModelEmptyIconId = viewModel.getEmptyIconId();
                    // read viewModel.emptySecondaryText
                    viewModelEmptySecondaryText = viewModel.getEmptySecondaryText();
                }


                // read viewModel.emptyIconId != null
                viewModelEmptyIconIdNotNull = (viewModelEmptyIconId) != (null);
                // read viewModel.emptySecondaryText != null
                viewModelEmptySecondaryTextNotNull = (viewModelEmptySecondaryText) != (null);
            // Unlike the other branch bits, 0x80 is read below: it gates loading the icon
            // resource, so ContextCompat.getDrawable runs only with a non-null id. Example: a null
            // emptyIconId sets 0x40, skips the load and picks ic_check_grey.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelEmptyIconIdNotNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelEmptySecondaryTextNotNull) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read viewModel.emptySecondaryText != null ? View.VISIBLE : View.GONE
                viewModelEmptySecondaryTextViewVISIBLEViewGONE = ((viewModelEmptySecondaryTextNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // This point is reached only when the id is non-null, so safeUnbox never sees null here.
        if ((dirtyFlags & 0x80L) != 0) {

                // read ContextCompat.getDrawable(getRoot().getContext(), ViewDataBinding.safeUnbox(viewModel.emptyIconId))
                viewModelEmptyIconIdDrawable = androidx.core.content.ContextCompat.getDrawable(getRoot().getContext(), androidx.databinding.ViewDataBinding.safeUnbox(viewModelEmptyIconId));
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // read viewModel.emptyIconId != null ? the icon drawable : @drawable/ic_check_grey
                emptyIconDrawable = ((viewModelEmptyIconIdNotNull) ? (viewModelEmptyIconIdDrawable) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(emptyIcon.getContext(), R.drawable.ic_check_grey)));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.zenrarel.qualiacmodule.utils.ui.CgdBindingAdapters.setImageDrawable(this.emptyIcon, emptyIconDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyText, viewModelEmptyText);
            // The secondary text is shown only when it is non-null. An empty string "" counts as
            // non-null, so the view stays VISIBLE with no text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyTextSecondary, ((viewModelEmptySecondaryTextNotNull) ? (viewModelEmptySecondaryText) : (null)));
            this.emptyTextSecondary.setVisibility(viewModelEmptySecondaryTextViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
