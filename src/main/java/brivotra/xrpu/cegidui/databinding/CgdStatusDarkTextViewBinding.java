/*
 * Provides a typed handle to the dark status tag layout, which carries two bindable values: a
 * status state and its text. Callers obtain an instance from inflate or bind, and overloads
 * without a component forward DataBindingUtil.getDefaultComponent(). Both values are then supplied
 * through abstract setters that a concrete subclass implements to store them and refresh the view.
 */
package brivotra.xrpu.cegidui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import brivotra.xrpu.cegidui.R;
import brivotra.xrpu.cegidui.components.status.BrivotraUIComponentStatus;

// @formatter:off
public abstract class CgdStatusDarkTextViewBinding extends ViewDataBinding {
  /**
   * Current status taken from the nested status enum; null until setStatusState is called.
   */
  @Bindable
  protected BrivotraUIComponentStatus.BrivotraUIStatusEnum mStatusState;

  /**
   * Text shown in the status tag; null until setStatusText is called.
   */
  @Bindable
  protected String mStatusText;

  protected CgdStatusDarkTextViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static CgdStatusDarkTextViewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CgdStatusDarkTextViewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<CgdStatusDarkTextViewBinding>inflateInternal(inflater, R.layout.cgd_status_dark_text_view, root, attachToRoot, component);
  }

  public static CgdStatusDarkTextViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CgdStatusDarkTextViewBinding inflate(LayoutInflater inflater, Object component) {
    // No parent view is passed, so the inflated view is returned unattached.
    return ViewDataBinding.<CgdStatusDarkTextViewBinding>inflateInternal(inflater, R.layout.cgd_status_dark_text_view, null, false, component);
  }

  public static CgdStatusDarkTextViewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CgdStatusDarkTextViewBinding bind(View view, Object component) {
    // Binds the view against the dark status layout id, then casts the result to this type.
    return (CgdStatusDarkTextViewBinding)bind(component, view, R.layout.cgd_status_dark_text_view);
  }

  public BrivotraUIComponentStatus.BrivotraUIStatusEnum getStatusState() {
    return mStatusState;
  }

  public String getStatusText() {
    return mStatusText;
  }

  /**
   * Both setters are left to a subclass, which decides how the state and the text reach the view.
   */
  public abstract void setStatusState(
      @Nullable BrivotraUIComponentStatus.BrivotraUIStatusEnum statusState);

  public abstract void setStatusText(@Nullable String statusText);
}
