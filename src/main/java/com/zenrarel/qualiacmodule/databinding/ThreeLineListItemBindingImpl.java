/*
 * Binds one list row to three variables: a row click listener, a more-button listener and a view
 * model. Each setter stores its value, sets its own dirty bit under the lock and requests a
 * rebind. executeBindings later takes and clears the bits, reads the view model once, and writes
 * only to the views whose bit is set. invalidateAll sets a separate bit that every mask includes,
 * so the first pass after construction writes every view.
 */
package com.zenrarel.qualiacmodule.databinding;

import android.graphics.drawable.GradientDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zenrarel.qualiacmodule.BR;
import com.zenrarel.qualiacmodule.holder.ThreeLinesListItemHolderBinding;
import com.zenrarel.qualiacmodule.utils.ui.DrawableUtils;

/**
 * Three-line row: icon (image or initials on a round coloured shape), title, content and up to
 * three badges. A null value hides its view; the more button shows only with a listener.
 */
public class ThreeLineListItemBindingImpl extends ThreeLineListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both are null because the layout has no included layouts and no views looked up only by
        // id, so mapBindings returns just the tagged views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final CardView mboundView0;

    public ThreeLineListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the card, 1 to 10 the bound views in layout order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * The slots follow the layout's binding tags; slot 0, the root card, is kept in this class
     * rather than passed to the base constructor.
     */
    private ThreeLineListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[6]
            , (AppCompatImageView) bindings[10]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (AppCompatImageView) bindings[3]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[9]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (CardView) bindings[0];
        // mapBindings has already used these tags to find each view, so they are cleared here.
        this.mboundView0.setTag(null);
        this.threeLineListItemBadgesLayout.setTag(null);
        this.threeLineListItemButtonMore.setTag(null);
        this.threeLineListItemContent.setTag(null);
        this.threeLineListItemFirstBadge.setTag(null);
        this.threeLineListItemIcon.setTag(null);
        this.threeLineListItemIconsLayout.setTag(null);
        this.threeLineListItemSecondBadge.setTag(null);
        this.threeLineListItemTextViewIcon.setTag(null);
        this.threeLineListItemThirdBadge.setTag(null);
        this.threeLineListItemTitle.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then queues the first
        // full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned, not OR-ed, because 0x8 alone already reaches every
                // branch: each mask in executeBindings (0x9, 0xa, 0xc) contains it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This returns true from any setter call or invalidateAll until the next
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false so the caller knows the variable does not belong to this
        // layout; a value of the wrong type fails at its cast.
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (BR.moreClickListener == variableId) {
            setMoreClickListener((View.OnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ThreeLinesListItemHolderBinding.ThreeLinesListItemHolderBindingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        // The other setters follow the same order as this one: field, dirty bit under the lock,
        // property notification, then the rebind request.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setMoreClickListener(@Nullable View.OnClickListener MoreClickListener) {
        this.mMoreClickListener = MoreClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.moreClickListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ThreeLinesListItemHolderBinding.ThreeLinesListItemHolderBindingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never marks anything dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared in one locked step, so a setter that runs during binding
        // sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;
        View.OnClickListener moreClickListener = mMoreClickListener;
        ThreeLinesListItemHolderBinding.ThreeLinesListItemHolderBindingViewModel viewModel = mViewModel;
        int moreClickListenerViewVISIBLEViewGONE = 0;
        java.lang.Integer viewModelTextViewIconColor = null;
        java.lang.String viewModelTextViewIconText = null;
        java.lang.Integer viewModelImageIconId = null;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelContent = null;
        java.lang.String viewModelFirstBadge = null;
        java.lang.String viewModelSecondBadge = null;
        java.lang.String viewModelThirdBadge = null;
        java.lang.Integer viewModelAvatarTextColor = null;
        boolean viewModelHasIconOrTextIcon = false;
        boolean viewModelHasDisplayedBadges = false;
        GradientDrawable textViewIconBackground = null;
        int textViewIconTextColor = 0;

        // 0xa is the moreClickListener bit (0x2) or the invalidate bit (0x8).
        if ((dirtyFlags & 0xaL) != 0) {
                // read moreClickListener != null ? View.VISIBLE : View.GONE
                moreClickListenerViewVISIBLEViewGONE = ((moreClickListener != null) ? (View.VISIBLE) : (View.GONE));
        }
        // 0xc is the viewModel bit (0x4) or 0x8. With a null view model every value stays null or
        // false, so the icon, content and badges are hidden and the title text is cleared.
        if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    viewModelTextViewIconColor = viewModel.getTextViewIconColor();
                    viewModelTextViewIconText = viewModel.getTextViewIconText();
                    viewModelImageIconId = viewModel.getImageIconId();
                    viewModelTitle = viewModel.getTitle();
                    viewModelContent = viewModel.getContent();
                    viewModelFirstBadge = viewModel.getFirstBadge();
                    viewModelSecondBadge = viewModel.getSecondBadge();
                    viewModelThirdBadge = viewModel.getThirdBadge();
                    viewModelAvatarTextColor = viewModel.getAvatarTextColor();
                    // read viewModel.hasIconOrTextIcon()
                    viewModelHasIconOrTextIcon = viewModel.hasIconOrTextIcon();
                    // read viewModel.hasDisplayedBadges()
                    viewModelHasDisplayedBadges = viewModel.hasDisplayedBadges();
                }
                // The initials sit on a round shape of the icon colour, in the matching text colour.
                if (viewModelTextViewIconText != null) {
                    textViewIconBackground = DrawableUtils.INSTANCE.getDrawableShape(getRoot().getContext(), DrawableUtils.TYPE_ROUND, viewModelTextViewIconColor);
                    if (viewModelAvatarTextColor != null) {
                        textViewIconTextColor = ContextCompat.getColor(getRoot().getContext(), viewModelAvatarTextColor);
                    }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView0.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.threeLineListItemButtonMore.setOnClickListener(moreClickListener);
            this.threeLineListItemButtonMore.setVisibility(moreClickListenerViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The icons container follows hasIconOrTextIcon, separately from the visibility of its
            // two children below.
            this.threeLineListItemIconsLayout.setVisibility(viewModelHasIconOrTextIcon ? View.VISIBLE : View.GONE);
            ViewBindingAdapter.setBackground(this.threeLineListItemTextViewIcon, textViewIconBackground);
            TextViewBindingAdapter.setText(this.threeLineListItemTextViewIcon, viewModelTextViewIconText);
            this.threeLineListItemTextViewIcon.setVisibility(viewModelTextViewIconText != null ? View.VISIBLE : View.GONE);
            // The text colour is written only when both the initials and a colour id are present;
            // otherwise the view keeps the colour it had before.
            if (viewModelTextViewIconText != null && viewModelAvatarTextColor != null) {
                this.threeLineListItemTextViewIcon.setTextColor(textViewIconTextColor);
            }
            // safeUnbox turns a null id into 0, and the next line hides the image view in that
            // case.
            this.threeLineListItemIcon.setImageResource(ViewDataBinding.safeUnbox(viewModelImageIconId));
            this.threeLineListItemIcon.setVisibility(viewModelImageIconId != null ? View.VISIBLE : View.GONE);
            // Unlike the content and the badges, the title has no visibility toggle; a null title
            // only clears its text.
            TextViewBindingAdapter.setText(this.threeLineListItemTitle, viewModelTitle);
            TextViewBindingAdapter.setText(this.threeLineListItemContent, viewModelContent);
            this.threeLineListItemContent.setVisibility(viewModelContent != null ? View.VISIBLE : View.GONE);
            // The badge row follows hasDisplayedBadges, while each badge is also shown or hidden
            // by its own null check.
            this.threeLineListItemBadgesLayout.setVisibility(viewModelHasDisplayedBadges ? View.VISIBLE : View.GONE);
            TextViewBindingAdapter.setText(this.threeLineListItemFirstBadge, viewModelFirstBadge);
            this.threeLineListItemFirstBadge.setVisibility(viewModelFirstBadge != null ? View.VISIBLE : View.GONE);
            TextViewBindingAdapter.setText(this.threeLineListItemSecondBadge, viewModelSecondBadge);
            this.threeLineListItemSecondBadge.setVisibility(viewModelSecondBadge != null ? View.VISIBLE : View.GONE);
            TextViewBindingAdapter.setText(this.threeLineListItemThirdBadge, viewModelThirdBadge);
            this.threeLineListItemThirdBadge.setVisibility(viewModelThirdBadge != null ? View.VISIBLE : View.GONE);
        }
    }
    /**
     * This starts as all ones until the constructor's invalidateAll replaces it with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): moreClickListener
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
