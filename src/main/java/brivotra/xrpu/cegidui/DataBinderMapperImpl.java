/*
 * Connects four layout resources to their generated binding classes and answers the reverse
 * lookups the data-binding runtime asks for. A static table turns a resource id into a local
 * constant from 1 to 4. getDataBinder switches on that constant, checks the root view's tag and
 * builds the matching binding. getLayoutId maps a tag string back to a resource id, and
 * convertBrIdToString maps a small property id to its name. collectDependencies adds the base
 * adapters mapper as a dependency.
 */
package brivotra.xrpu.cegidui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import brivotra.xrpu.cegidui.databinding.CgdInitialsTextView40dpBindingImpl;
import brivotra.xrpu.cegidui.databinding.CgdInitialsTextView56dpBindingImpl;
import brivotra.xrpu.cegidui.databinding.CgdStatusDarkTextViewBindingImpl;
import brivotra.xrpu.cegidui.databinding.CgdStatusLightTextViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
   * only mean "not one of these layouts".
   */
  private static final int LAYOUT_CGDINITIALSTEXTVIEW40DP = 1;

  private static final int LAYOUT_CGDINITIALSTEXTVIEW56DP = 2;

  private static final int LAYOUT_CGDSTATUSDARKTEXTVIEW = 3;

  private static final int LAYOUT_CGDSTATUSLIGHTTEXTVIEW = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cgd_initials_text_view_40dp, LAYOUT_CGDINITIALSTEXTVIEW40DP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cgd_initials_text_view_56dp, LAYOUT_CGDINITIALSTEXTVIEW56DP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cgd_status_dark_text_view, LAYOUT_CGDSTATUSDARKTEXTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cgd_status_light_text_view, LAYOUT_CGDSTATUSLIGHTTEXTVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId gives 0, fails the check below and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag names the layout variant it was inflated from, so a binding cannot be
      // chosen without it.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CGDINITIALSTEXTVIEW40DP: {
          // The tag must match exactly. For example, a view tagged
          // "layout/cgd_status_dark_text_view_0" gets CgdStatusDarkTextViewBindingImpl, and any
          // other tag throws, naming the tag received.
          if("layout/cgd_initials_text_view_40dp_0".equals(tag)) {
            return new CgdInitialsTextView40dpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cgd_initials_text_view_40dp is invalid. Received: " + tag);
        }
        case  LAYOUT_CGDINITIALSTEXTVIEW56DP: {
          if("layout/cgd_initials_text_view_56dp_0".equals(tag)) {
            return new CgdInitialsTextView56dpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cgd_initials_text_view_56dp is invalid. Received: " + tag);
        }
        case  LAYOUT_CGDSTATUSDARKTEXTVIEW: {
          if("layout/cgd_status_dark_text_view_0".equals(tag)) {
            return new CgdStatusDarkTextViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cgd_status_dark_text_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CGDSTATUSLIGHTTEXTVIEW: {
          if("layout/cgd_status_light_text_view_0".equals(tag)) {
            return new CgdStatusLightTextViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cgd_status_light_text_view is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Only the first view's tag is checked. None of the four layouts has a case in this multi-view
    // form, so even a known, tagged layout returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same as a tag missing from the table.
    if(tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id not in the table. For example, 2 gives "statusState"
    // and 4 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * These property ids run 0 to 3 and are resolved only through convertBrIdToString.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "fullText");
      sKeys.put(2, "statusState");
      sKeys.put(3, "statusText");
    }
  }

  /**
   * Holds the reverse of the tag check in getDataBinder: each tag string maps to its layout
   * resource id.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/cgd_initials_text_view_40dp_0", brivotra.xrpu.cegidui.R.layout.cgd_initials_text_view_40dp);
      sKeys.put("layout/cgd_initials_text_view_56dp_0", brivotra.xrpu.cegidui.R.layout.cgd_initials_text_view_56dp);
      sKeys.put("layout/cgd_status_dark_text_view_0", brivotra.xrpu.cegidui.R.layout.cgd_status_dark_text_view);
      sKeys.put("layout/cgd_status_light_text_view_0", brivotra.xrpu.cegidui.R.layout.cgd_status_light_text_view);
    }
  }
}
