/*
 * Binds a header layout (a root ConstraintLayout, two TextViews and an included product-name
 * layout) to four variables: onTextPrimary, application, title and centerHorizontal. Each setter
 * stores its value, sets a bit in mDirtyFlags under the object's lock and requests a rebind.
 * executeBindings later snapshots and clears those bits and updates only the views whose masks
 * match. The included ProductNameLayoutBinding is driven from here: invalidation, pending-binding
 * checks, the lifecycle owner and onTextPrimary are forwarded to it, and its own bindings run at
 * the end of each pass.
 */
package com.zenrarel.qualiacmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrarel.qualiacmodule.BR;
import com.zenrarel.qualiacmodule.R;

public class LoginHeaderBindingImpl extends LoginHeaderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots are mapped: 0 is the root, 1 the application TextView, 2 the title TextView
        // and 3 the included product-name binding. setIncludes(0, …) says the include sits under
        // the view in slot 0 and that its binding goes into slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"product_name_layout"},
            new int[] {3},
            new int[] {com.zenrarel.qualiacmodule.R.layout.product_name_layout});
        // There are no id-only views, so all four slots are filled from tagged views and the
        // include table.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout loginHeaderRoot;
    @NonNull
    private final android.widget.TextView loginHeaderTitle;

    /**
     * Maps the root's views into a four-entry array and passes it to the private constructor.
     */
    public LoginHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * The local field count of 1 covers the included product binding as field 0, which is why
     * onFieldChange handles only id 0. Tags are cleared once the views are mapped.
     * setContainedBinding ties the child to this binding, and the final invalidateAll marks
     * everything dirty so the first pass writes every view.
     */
    private LoginHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (com.zenrarel.qualiacmodule.databinding.ProductNameLayoutBinding) bindings[3]
            );
        this.loginHeaderApplication.setTag(null);
        setContainedBinding(this.loginHeaderProduct);
        this.loginHeaderRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.loginHeaderRoot.setTag(null);
        this.loginHeaderTitle = (android.widget.TextView) bindings[2];
        this.loginHeaderTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces all bits with 0x20, a bit that each mask in executeBindings (0x24, 0x28, 0x30)
     * contains, so the next pass rewrites the colours, the application and the title. The child is
     * invalidated too, so its views are rewritten in the same pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        loginHeaderProduct.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding has any dirty bit or the included binding still has pending
     * work, so a check on the header also covers the nested layout.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loginHeaderProduct.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sends a BR id to the matching typed setter through an unchecked cast, so a value of the
     * wrong type throws ClassCastException. Unknown ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.centerHorizontal == variableId) {
            setCenterHorizontal((Boolean) variable);
        }
        else if (BR.onTextPrimary == variableId) {
            setOnTextPrimary((Boolean) variable);
        }
        else if (BR.application == variableId) {
            setApplication((String) variable);
        }
        else if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value only: no dirty bit is set and no rebind is requested here.
     */
    @Override
    public void setCenterHorizontal(@Nullable Boolean CenterHorizontal) {
        this.mCenterHorizontal = CenterHorizontal;
    }
    /**
     * Bit 0x4 is in the 0x24 mask, so only the two text colours and the child's onTextPrimary are
     * recomputed; the application text and the title are left alone.
     */
    @Override
    public void setOnTextPrimary(@Nullable Boolean OnTextPrimary) {
        this.mOnTextPrimary = OnTextPrimary;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onTextPrimary);
        super.requestRebind();
    }
    /**
     * Bit 0x8 is in the 0x28 mask, which rewrites only the application text and its visibility.
     */
    @Override
    public void setApplication(@Nullable String Application) {
        this.mApplication = Application;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.application);
        super.requestRebind();
    }
    /**
     * Bit 0x10 is in the 0x30 mask, which rewrites only the title text and its visibility.
     */
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    /**
     * Passes the same owner to the included binding so both follow one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loginHeaderProduct.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoginHeaderProduct((com.zenrarel.qualiacmodule.databinding.ProductNameLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all from the included binding marks this header dirty, with bit 0x1. That bit is in
     * none of the view masks, so it writes no header view; it only makes hasPendingBindings report
     * true.
     */
    private boolean onChangeLoginHeaderProduct(com.zenrarel.qualiacmodule.databinding.ProductNameLayoutBinding LoginHeaderProduct, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears mDirtyFlags under the lock, so a setter called during the pass sets bits
     * for the next pass instead of being lost. Example: after only setTitle("Login"), dirtyFlags
     * is 0x10, which matches 0x30 but not 0x24 or 0x28, so only the title text and visibility are
     * written.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean onTextPrimary = mOnTextPrimary;
        java.lang.String application = mApplication;
        java.lang.String title = mTitle;

        boolean androidxDatabindingViewDataBindingSafeUnboxOnTextPrimary = false;
        int onTextPrimaryTextViewAndroidColorNeutralLoginHeaderTitleAndroidColorNeutralMediumLoginHeaderApplicationAndroidColorWhite = 0;
        int onTextPrimaryTextViewAndroidColorWhiteLoginHeaderTitleAndroidColorNeutralLoginHeaderApplicationAndroidColorNeutralMediumLoginHeaderApplicationAndroidColorWhite = 0;
        int applicationEmptyApplicationGONEApplicationVISIBLE = 0;
        int titleNullTitleVISIBLETitleGONE = 0;

        // A null onTextPrimary is never unboxed and counts as false. False gives the title the
        // neutral colour and the application the neutralMedium colour; true makes both white. Bits
        // 0x40 to 0x800 only record the chosen branch in the local copy.
        if ((dirtyFlags & 0x24L) != 0) {



                    if (onTextPrimary != null) {
                        // read onTextPrimary
                        androidxDatabindingViewDataBindingSafeUnboxOnTextPrimary = androidx.databinding.ViewDataBinding.safeUnbox(onTextPrimary);
                    }
                if((dirtyFlags & 0x24L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxOnTextPrimary) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(onTextPrimary) ? @color/white : @color/neutral
                    onTextPrimaryTextViewAndroidColorNeutralLoginHeaderTitleAndroidColorNeutralMediumLoginHeaderApplicationAndroidColorWhite = ((androidxDatabindingViewDataBindingSafeUnboxOnTextPrimary) ? (getColorFromResource(loginHeaderTitle, R.color.white)) : (getColorFromResource(loginHeaderTitle, R.color.neutral)));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(onTextPrimary) ? @color/white : @color/neutralMedium
                    onTextPrimaryTextViewAndroidColorWhiteLoginHeaderTitleAndroidColorNeutralLoginHeaderApplicationAndroidColorNeutralMediumLoginHeaderApplicationAndroidColorWhite = ((androidxDatabindingViewDataBindingSafeUnboxOnTextPrimary) ? (getColorFromResource(loginHeaderApplication, R.color.white)) : (getColorFromResource(loginHeaderApplication, R.color.neutralMedium)));
        }
        // TextUtils.isEmpty treats null and "" alike, so either value hides the application view
        // with GONE.
        if ((dirtyFlags & 0x28L) != 0) {



                    // read TextUtils.isEmpty(application)
                    boolean applicationEmpty = android.text.TextUtils.isEmpty(application);
                if((dirtyFlags & 0x28L) != 0) {
                    if(applicationEmpty) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    applicationEmptyApplicationGONEApplicationVISIBLE = ((applicationEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Unlike application, the title is hidden only when it is null: an empty string "" still
        // leaves it VISIBLE.
        if ((dirtyFlags & 0x30L) != 0) {



                    // read (title) != (null)
                    boolean titleNotNull = (title) != (null);
                if((dirtyFlags & 0x30L) != 0) {
                    if(titleNotNull) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    titleNullTitleVISIBLETitleGONE = (titleNotNull) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x28L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginHeaderApplication, application);
            this.loginHeaderApplication.setVisibility(applicationEmptyApplicationGONEApplicationVISIBLE);
        }
        // Setting the child's onTextPrimary here marks the child dirty. The executeBindingsOn call
        // at the end then applies that change within this same pass.
        if ((dirtyFlags & 0x24L) != 0) {

            this.loginHeaderApplication.setTextColor(onTextPrimaryTextViewAndroidColorWhiteLoginHeaderTitleAndroidColorNeutralLoginHeaderApplicationAndroidColorNeutralMediumLoginHeaderApplicationAndroidColorWhite);
            this.loginHeaderProduct.setOnTextPrimary(onTextPrimary);
            this.loginHeaderTitle.setTextColor(onTextPrimaryTextViewAndroidColorNeutralLoginHeaderTitleAndroidColorNeutralMediumLoginHeaderApplicationAndroidColorWhite);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginHeaderTitle, title);
            this.loginHeaderTitle.setVisibility(titleNullTitleVISIBLETitleGONE);
        }
        // Runs the included binding's pending work last, after it has received onTextPrimary
        // above.
        executeBindingsOn(loginHeaderProduct);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
