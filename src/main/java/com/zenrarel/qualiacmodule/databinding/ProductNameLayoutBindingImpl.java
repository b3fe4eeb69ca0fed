/*
 * Keeps the product-name block's logo image and name text in step with one Boolean, onTextPrimary.
 * setOnTextPrimary stores the value, sets dirty bit 0x1 and requests a rebind, while invalidateAll
 * sets bit 0x2. executeBindings snapshots and clears the bits; if either bit is set, it picks a
 * white or blue logo and a white or neutralMedium text colour. No observable fields are
 * registered, so onFieldChange never reports a change.
 */
package com.zenrarel.qualiacmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrarel.qualiacmodule.BR;
import com.zenrarel.qualiacmodule.R;

public class ProductNameLayoutBindingImpl extends ProductNameLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no includes and no id-only views, all three slots (0 root, 1 icon, 2 product name
        // text) come from the layout's tagged views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView productNameText;

    public ProductNameLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * A local field count of 0 matches onFieldChange always returning false. Slot 0, the root
     * ConstraintLayout, is exposed as loginHeaderProduct. productNameText has no public field and
     * is written only here.
     */
    private ProductNameLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.loginHeaderIcon.setTag(null);
        this.loginHeaderProduct.setTag(null);
        this.productNameText = (android.widget.TextView) bindings[2];
        this.productNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x2 is inside the 0x3 mask, so the next pass recomputes both the logo and the text
     * colour.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.onTextPrimary == variableId) {
            setOnTextPrimary((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The header binding calls this on each pass that touches its colours. Every call sets the bit
     * and requests a rebind, even if the value has not changed.
     */
    @Override
    public void setOnTextPrimary(@Nullable Boolean OnTextPrimary) {
        this.mOnTextPrimary = OnTextPrimary;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onTextPrimary);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Snapshots and clears the dirty bits under the lock. Example: setOnTextPrimary(null) leaves
     * the unboxed flag false, so the blue logo and the neutralMedium colour are chosen;
     * setOnTextPrimary(true) chooses the white logo and white text. Bits 0x4 to 0x20 only record
     * the chosen branch in the local copy.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean onTextPrimary = mOnTextPrimary;
        android.graphics.drawable.Drawable productNameLayoutLoginHeaderIconAndroidDrawableIcBrivotraLogoWhiteProductNameLayoutLoginHeaderIconAndroidDrawableIcBrivotraLogoBlue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxOnTextPrimary = false;
        int onTextPrimaryProductNameTextViewAndroidColorNeutralMediumProductNameTextViewAndroidColorWhite = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                    if (onTextPrimary != null) {
                        // read onTextPrimary
                        androidxDatabindingViewDataBindingSafeUnboxOnTextPrimary = androidx.databinding.ViewDataBinding.safeUnbox(onTextPrimary);
                    }
                if((dirtyFlags & 0x3L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxOnTextPrimary) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(onTextPrimary) ? @color/white : @color/neutralMedium
                    onTextPrimaryProductNameTextViewAndroidColorNeutralMediumProductNameTextViewAndroidColorWhite = ((androidxDatabindingViewDataBindingSafeUnboxOnTextPrimary) ? (getColorFromResource(productNameText, R.color.white)) : (getColorFromResource(productNameText, R.color.neutralMedium)));


                    // read androidx.databinding.ViewDataBinding.safeUnbox(onTextPrimary) ? @drawable/ic_logo_brivotra_white : @drawable/ic_logo_brivotra_blue
                    productNameLayoutLoginHeaderIconAndroidDrawableIcBrivotraLogoWhiteProductNameLayoutLoginHeaderIconAndroidDrawableIcBrivotraLogoBlue = ((androidxDatabindingViewDataBindingSafeUnboxOnTextPrimary) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(loginHeaderIcon.getContext(), R.drawable.ic_logo_brivotra_white)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(loginHeaderIcon.getContext(), R.drawable.ic_logo_brivotra_blue)));
        }
        // The drawable is passed to CgdBindingAdapters.setImageDrawable, while the colour is set
        // straight on the TextView.
        if ((dirtyFlags & 0x3L) != 0) {

            com.zenrarel.qualiacmodule.utils.ui.CgdBindingAdapters.setImageDrawable(this.loginHeaderIcon, productNameLayoutLoginHeaderIconAndroidDrawableIcBrivotraLogoWhiteProductNameLayoutLoginHeaderIconAndroidDrawableIcBrivotraLogoBlue);
            this.productNameText.setTextColor(onTextPrimaryProductNameTextViewAndroidColorNeutralMediumProductNameTextViewAndroidColorWhite);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
