/*
 * Declares the two bindable properties of the light status text view and the static factories that
 * produce its binding. inflate builds the view tree from the cgd_status_light_text_view layout,
 * while bind attaches to a view that already exists; both hand back a binding whose setters a
 * subclass provides. The getters read the protected fields those setters write.
 */
package brivotra.xrpu.cegidui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import brivotra.xrpu.cegidui.R;

public abstract class CgdStatusLightTextViewBinding extends ViewDataBinding {
    /**
     * Protected so the subclass can assign it in setStatusState; stays null until a value is set.
     */
    @Bindable
    protected brivotra.xrpu.cegidui.components.status.BrivotraUIComponentStatus.BrivotraUIStatusEnum mStatusState;
    @Bindable
    protected String mStatusText;

    protected CgdStatusLightTextViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * The implementation also marks the value dirty and requests a rebind, so the view updates
     * rather than only the field.
     */
    public abstract void setStatusState(@Nullable brivotra.xrpu.cegidui.components.status.BrivotraUIComponentStatus.BrivotraUIStatusEnum StatusState);
    @Nullable
    public brivotra.xrpu.cegidui.components.status.BrivotraUIComponentStatus.BrivotraUIStatusEnum getStatusState() {
        return mStatusState;
    }
    public abstract void setStatusText(@Nullable String StatusText);
    @Nullable
    public String getStatusText() {
        return mStatusText;
    }
    @NonNull
    public static CgdStatusLightTextViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component from DataBindingUtil; this path inflates with no parent and
        // attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CgdStatusLightTextViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CgdStatusLightTextViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal returns a general ViewDataBinding, so the cast relies on this layout
        // producing a subclass of this type.
        return (CgdStatusLightTextViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.cgd_status_light_text_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static CgdStatusLightTextViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (CgdStatusLightTextViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.cgd_status_light_text_view, null, false, bindingComponent);
    }
    @NonNull
    public static CgdStatusLightTextViewBinding bind(@NonNull View view) {
        // Binds a view that is already inflated instead of creating one; the view has to come from
        // this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CgdStatusLightTextViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (CgdStatusLightTextViewBinding)bind(bindingComponent, view, R.layout.cgd_status_light_text_view);
    }
}
