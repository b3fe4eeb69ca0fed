/*
 * Provides a typed handle to the 40dp initials layout, holding the full text that the layout
 * reduces to initials. Callers get an instance from inflate or bind and then call setFullText,
 * which a subclass implements to record the change and refresh the view. Each overload without a
 * component argument forwards to its counterpart with DataBindingUtil.getDefaultComponent().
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

// @formatter:off
public abstract class CgdInitialsTextView40dpBinding extends ViewDataBinding {
  /**
   * Last value passed to setFullText, null until one is set; getFullText returns it as stored.
   */
  @Bindable
  protected String mFullText;

  protected CgdInitialsTextView40dpBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static CgdInitialsTextView40dpBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CgdInitialsTextView40dpBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<CgdInitialsTextView40dpBinding>inflateInternal(inflater, R.layout.cgd_initials_text_view_40dp, root, attachToRoot, component);
  }

  /**
   * No parent view is given, so the inflated view is returned unattached.
   */
  public static CgdInitialsTextView40dpBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CgdInitialsTextView40dpBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<CgdInitialsTextView40dpBinding>inflateInternal(inflater, R.layout.cgd_initials_text_view_40dp, null, false, component);
  }

  public static CgdInitialsTextView40dpBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CgdInitialsTextView40dpBinding bind(View view, Object component) {
    // Binds the view against the 40dp initials layout id, then casts the result to this type.
    return (CgdInitialsTextView40dpBinding)bind(component, view, R.layout.cgd_initials_text_view_40dp);
  }

  public String getFullText() {
    return mFullText;
  }

  public abstract void setFullText(@Nullable String fullText);
}
