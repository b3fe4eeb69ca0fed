/*
 * Keeps a single TextView in step with a status enum and a text string, choosing the light
 * background drawable for the enum and a text color derived from that drawable's resource id. Each
 * setter records a dirty bit under the object's lock and asks for a rebind; executeBindings takes
 * the accumulated bits, clears them, and applies only the updates they select, with bit 0x4
 * selecting all of them.
 */
package brivotra.xrpu.cegidui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import brivotra.xrpu.cegidui.BR;

public class CgdStatusLightTextViewBindingImpl extends CgdStatusLightTextViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.TextView mboundView0;

    public CgdStatusLightTextViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Exactly one bound view is mapped, the root TextView, and it is read back from
        // bindings[0].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private CgdStatusLightTextViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after mboundView0 is set, so the first bind has a view and fills in background,
        // color and text together.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwriting with 0x4 discards pending 0x1 or 0x2 bits, which is harmless because 0x4
            // satisfies both update masks.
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
        // With a local field count of zero no observed fields are registered, so there is never a
        // change to handle here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and reset share one lock, so a setter running mid-bind sets a bit that
            // survives for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        brivotra.xrpu.cegidui.components.status.BrivotraUIComponentStatus.BrivotraUIStatusEnum statusState = mStatusState;
        String statusText = mStatusText;
        android.graphics.drawable.Drawable cgdStatuscgdStatusBackground = null;
        int cgdStatuscgdStatusBackgroundDrawable = 0;
        int cgdStatuscgdStatusBackgroundAndroidColorColorModelNew = 0;
        int textColorFromStatusBackgroundCast = 0;

        // Mask 0x5 is statusState (0x1) or full refresh (0x4): flags 0x1 & 0x5 = 0x1 recompute
        // background and color, while flags 0x2 & 0x5 = 0 leave them alone.
        if ((dirtyFlags & 0x5L) != 0) {
                cgdStatuscgdStatusBackgroundDrawable = brivotra.xrpu.cegidui.components.status.BrivotraUIComponentStatus.INSTANCE.getStatusBackgroundLight(statusState);
                cgdStatuscgdStatusBackground = androidx.core.content.ContextCompat.getDrawable(getRoot().getContext(), cgdStatuscgdStatusBackgroundDrawable);
                // The color is looked up from the light drawable's id, so it changes whenever
                // getStatusBackgroundLight returns a different drawable.
                textColorFromStatusBackgroundCast = brivotra.xrpu.cegidui.components.status.BrivotraUIComponentStatus.INSTANCE.getTextColorFromStatusBackground(cgdStatuscgdStatusBackgroundDrawable);
                cgdStatuscgdStatusBackgroundAndroidColorColorModelNew = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), textColorFromStatusBackgroundCast);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, cgdStatuscgdStatusBackground);
            this.mboundView0.setTextColor(cgdStatuscgdStatusBackgroundAndroidColorColorModelNew);
        }
        // Mask 0x6 is statusText (0x2) or full refresh (0x4); flags 0x1 alone give 0x1 & 0x6 = 0,
        // so the text is not reset.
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
