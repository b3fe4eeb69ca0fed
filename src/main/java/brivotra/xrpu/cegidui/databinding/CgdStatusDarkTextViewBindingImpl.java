/*
 * Binds two values to one TextView: a status enum that picks a dark background drawable and, from
 * that drawable's resource id, a text color, plus a string shown as the text. Setters store a
 * value, set its bit in mDirtyFlags under the object's lock and request a rebind. executeBindings
 * later takes and clears those bits and rewrites only the view properties whose inputs changed,
 * with bit 0x4 forcing both paths.
 */
package brivotra.xrpu.cegidui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import brivotra.xrpu.cegidui.BR;

public class CgdStatusDarkTextViewBindingImpl extends CgdStatusDarkTextViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.TextView mboundView0;

    public CgdStatusDarkTextViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 asks mapBindings for exactly one bound view, the root TextView, which comes back
        // at bindings[0].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private CgdStatusDarkTextViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after mboundView0 is assigned, so the first pass has a view to write both
        // background and text into.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops any pending 0x1 or 0x2 bits, but 0x4 alone matches
            // both masks 0x5 and 0x6 in executeBindings, so nothing is skipped.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.statusState == variableId) {
            setStatusState((brivotra.xrpu.cegidui.components.status.BrivotraUIComponentStatus.BrivotraUIStatusEnum) variable);
        }
        else if (BR.statusText == variableId) {
            setStatusText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatusState(@Nullable brivotra.xrpu.cegidui.components.status.BrivotraUIComponentStatus.BrivotraUIStatusEnum StatusState) {
        this.mStatusState = StatusState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.statusState);
        super.requestRebind();
    }
    @Override
    public void setStatusText(@Nullable String StatusText) {
        this.mStatusText = StatusText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.statusText);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero was passed as the local field count, so no observed fields exist to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing in one locked step means a setter that runs during the bind
            // leaves a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        brivotra.xrpu.cegidui.components.status.BrivotraUIComponentStatus.BrivotraUIStatusEnum statusState = mStatusState;
        String statusText = mStatusText;
        android.graphics.drawable.Drawable cgdStatuscgdStatusBackground = null;
        int cgdStatuscgdStatusBackgroundDrawable = 0;
        int cgdStatuscgdStatusBackgroundAndroidColorColorModelNew = 0;
        int textColorFromStatusBackgroundCast = 0;

        // Mask 0x5 covers statusState (0x1) or a full refresh (0x4): right after construction the
        // flags are 0x4, and 0x4 & 0x5 = 0x4 runs this; after only setStatusText they are 0x2, and
        // 0x2 & 0x5 = 0 skips it.
        if ((dirtyFlags & 0x5L) != 0) {
                cgdStatuscgdStatusBackgroundDrawable = brivotra.xrpu.cegidui.components.status.BrivotraUIComponentStatus.INSTANCE.getStatusBackgroundDark(statusState);
                cgdStatuscgdStatusBackground = androidx.core.content.ContextCompat.getDrawable(getRoot().getContext(), cgdStatuscgdStatusBackgroundDrawable);
                // The text color follows the drawable id returned for the dark background, not the
                // enum directly.
                textColorFromStatusBackgroundCast = brivotra.xrpu.cegidui.components.status.BrivotraUIComponentStatus.INSTANCE.getTextColorFromStatusBackground(cgdStatuscgdStatusBackgroundDrawable);
                cgdStatuscgdStatusBackgroundAndroidColorColorModelNew = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), textColorFromStatusBackgroundCast);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, cgdStatuscgdStatusBackground);
            this.mboundView0.setTextColor(cgdStatuscgdStatusBackgroundAndroidColorColorModelNew);
        }
        // Mask 0x6 covers statusText (0x2) or a full refresh (0x4); a statusState change alone
        // (0x1) leaves the text as it is.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, statusText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): statusState
        flag 1 (0x2L): statusText
        flag 2 (0x4L): null
    flag mapping end*/
}
