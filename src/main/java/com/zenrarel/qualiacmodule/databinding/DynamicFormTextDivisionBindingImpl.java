/*
 * Sends the text to the text view and the click listener to the menu button, whose visibility also
 * follows whether a listener is set. Setters mark bit 0x1 or 0x2 under the instance lock and
 * request a rebind. executeBindings snapshots and clears the flags, then updates only the views
 * those bits cover.
 */
package com.zenrarel.qualiacmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrarel.qualiacmodule.BR;

public class DynamicFormTextDivisionBindingImpl extends DynamicFormTextDivisionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;
    // one bit per variable (0x1, 0x2), 0x4 requests a full rebind
    private long mDirtyFlags = -1L;

    public DynamicFormTextDivisionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root layout at 0, text view at 1, menu button at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DynamicFormTextDivisionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            );
        this.dynamicFormTextDivisionText.setTag(null);
        this.dynamicFormTextDivisionTextMenu.setTag(null);
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both masks of executeBindings, so one pass refreshes the text and
                // the menu.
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
        // Dispatches text and moreClickListener to their setters and returns false for any other
        // id without changing state.
        boolean variableSet = true;
        if (BR.text == variableId) {
            setText((java.lang.String) variable);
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
    public void setText(@Nullable java.lang.String Text) {
        // Value before bit, so any pass that sees 0x1 reads the new text.
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }
    @Override
    public void setMoreClickListener(@Nullable android.view.View.OnClickListener MoreClickListener) {
        this.mMoreClickListener = MoreClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        // Snapshot and clear together under the lock so a concurrent setter sets its bit for the
        // following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String text = mText;
        android.view.View.OnClickListener moreClickListener = mMoreClickListener;
        boolean moreClickListenerNullMoreClickListenerAndroidViewViewGoneJavaLangObjectNull = false;
        int moreClickListenerNullMoreClickListenerAndroidViewViewGoneAndroidViewViewVisible = 0;

        // 0x6 is the listener bit 0x2 or the full rebind 0x4; visibility is derived from the
        // listener alone, not from the text.
        if ((dirtyFlags & 0x6L) != 0) {
                if(moreClickListener != null) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }

                // read moreClickListener != null
            moreClickListenerNullMoreClickListenerAndroidViewViewGoneJavaLangObjectNull = (moreClickListener) != (null);

                // read moreClickListener != null ? View.VISIBLE : View.GONE
            moreClickListenerNullMoreClickListenerAndroidViewViewGoneAndroidViewViewVisible = ((moreClickListenerNullMoreClickListenerAndroidViewViewGoneJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x5: new text or a full rebind; a null text is passed straight to the adapter.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dynamicFormTextDivisionText, text);
        }
        // For example, setMoreClickListener(null) sets 0x2, so the menu loses its listener and
        // turns GONE; any non-null listener makes it VISIBLE again.
        if ((dirtyFlags & 0x6L) != 0) {
            this.dynamicFormTextDivisionTextMenu.setOnClickListener(moreClickListener);
            this.dynamicFormTextDivisionTextMenu.setVisibility(moreClickListenerNullMoreClickListenerAndroidViewViewGoneAndroidViewViewVisible);
        }
    }
}
