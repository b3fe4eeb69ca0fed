/*
 * Drives the 56dp initials TextView from the full text. Setting the text or calling invalidateAll
 * marks bits in one dirty-flag word under a lock and requests a rebind. executeBindings then takes
 * and clears the word, and if any tracked bit is set it computes initials and a contrasting text
 * colour from the text and writes both to the root TextView. The constructor invalidates the
 * binding, so a first pass happens even with no text set.
 */
package brivotra.xrpu.cegidui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import brivotra.xrpu.cegidui.BR;

// @formatter:off
public class CgdInitialsTextView56dpBindingImpl extends CgdInitialsTextView56dpBinding {

    /**
     * Null tables mean the layout has neither included layouts nor child views with ids; only the
     * root is mapped.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.TextView mboundView0;

    public CgdInitialsTextView56dpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private CgdInitialsTextView56dpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Only one slot was requested from mapBindings, and slot 0 holds the root TextView.
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value with flag 1 alone rather than OR-ing into
                // it.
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
        // Unknown ids return false; a fullText value that is not a String throws
        // ClassCastException on the cast.
        if (BR.fullText == variableId) {
            setFullText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFullText(@Nullable String FullText) {
        this.mFullText = FullText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fullText);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under one lock, so a text change arriving mid-pass sets bits
        // for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String initials = null;
        java.lang.String fullText = mFullText;
        int textColor = 0;

        // Either tracked bit triggers recomputation; after setFullText following construction the
        // flags are 0x2 | 0x1 = 0x3, and 0x3 & 0x3 is non-zero.
        if ((dirtyFlags & 0x3L) != 0) {
            brivotra.xrpu.cegidui.components.avatar.BrivotraUiComponentsAvatar.INSTANCE.getInitials(fullText, fullText);
            initials = brivotra.xrpu.cegidui.components.avatar.BrivotraUiComponentsAvatar.INSTANCE.getInitials(fullText, fullText);
            int avatarColor = brivotra.xrpu.cegidui.components.avatar.BrivotraUiComponentsAvatar.INSTANCE.getColor(fullText);
            int textColorForBackground = brivotra.xrpu.cegidui.components.avatar.BrivotraUiComponentsAvatar.INSTANCE.getTextColorForBackground(avatarColor);
            // The helper yields a colour resource id, turned into a colour int through the root
            // view's context.
            textColor = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), textColorForBackground);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, initials);
            this.mboundView0.setTextColor(textColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fullText
        flag 1 (0x2L): null
    flag mapping end*/
}
