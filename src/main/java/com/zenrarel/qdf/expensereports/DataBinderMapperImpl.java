/*
 * Maps this package's two data-binding layouts to their binding classes and translates between
 * layout tags, layout resource ids and property ids. A layout resource id first passes through
 * INTERNAL_LAYOUT_ID_LOOKUP to a local code of 1 or 2. The single-view getDataBinder then checks
 * the root view's tag string for that layout and builds the matching binding. getLayoutId goes the
 * other way, from tag to resource id, and convertBrIdToString turns a BR number into its property
 * name.
 */
package com.zenrarel.qdf.expensereports;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenrarel.qdf.expensereports.databinding.ActivityAddExpenseBindingImpl;
import com.zenrarel.qdf.expensereports.databinding.FragmentAddExpenseFormBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYADDEXPENSE = 1;

  private static final int LAYOUT_FRAGMENTADDEXPENSEFORM = 2;

  /**
   * Local codes start at 1 so that 0, the value SparseIntArray.get returns for an absent key, can
   * mean an unknown layout.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_expense, LAYOUT_ACTIVITYADDEXPENSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_expense_form, LAYOUT_FRAGMENTADDEXPENSEFORM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.fragment_add_expense_form yields 2 and reaches the second case, while
    // any other id yields 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDEXPENSE: {
          // Only this exact tag string is accepted; a view whose tag names another layout throws
          // IllegalArgumentException instead of receiving a mismatched binding.
          if ("layout/activity_add_expense_0".equals(tag)) {
            return new ActivityAddExpenseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_expense is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDEXPENSEFORM: {
          if ("layout/fragment_add_expense_form_0".equals(tag)) {
            return new FragmentAddExpenseFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_expense_form is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper does not know the layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // For a known layout only the first view's tag is checked; every path ends in null unless that
    // tag is missing, which throws.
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
    // Null and unknown tags both map to 0, the same absent-key value INTERNAL_LAYOUT_ID_LOOKUP
    // relies on.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for any id outside 0 to 34.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list is built on each call; capacity 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new brivotra.xrpu.cegidui.DataBinderMapperImpl());
    result.add(new com.zenrarel.qualiacmodule.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: the 35 names are loaded only when InnerBrLookup is first touched, on the first
   * convertBrIdToString call.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(35);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "application");
      sKeys.put(2, "applicationName");
      sKeys.put(3, "centerHorizontal");
      sKeys.put(4, "checked");
      sKeys.put(5, "checkedChangeListener");
      sKeys.put(6, "clickListener");
      sKeys.put(7, "difficultyClickListener");
      sKeys.put(8, "editable");
      sKeys.put(9, "enable");
      sKeys.put(10, "enabled");
      sKeys.put(11, "fieldDateString");
      sKeys.put(12, "fieldName");
      sKeys.put(13, "fileClickListener");
      sKeys.put(14, "fullText");
      sKeys.put(15, "headerInfo");
      sKeys.put(16, "inputPassword");
      sKeys.put(17, "inputUrl");
      sKeys.put(18, "inputUser");
      sKeys.put(19, "lessClickListener");
      sKeys.put(20, "loginViewModel");
      sKeys.put(21, "lostPasswordClickListener");
      sKeys.put(22, "moreClickListener");
      sKeys.put(23, "name");
      sKeys.put(24, "onRemoveClickListener");
      sKeys.put(25, "onTextPrimary");
      sKeys.put(26, "preparationViewModel");
      sKeys.put(27, "printHour");
      sKeys.put(28, "profileViewModel");
      sKeys.put(29, "startIcon");
      sKeys.put(30, "statusState");
      sKeys.put(31, "statusText");
      sKeys.put(32, "text");
      sKeys.put(33, "title");
      sKeys.put(34, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/activity_add_expense_0", R.layout.activity_add_expense);
      sKeys.put("layout/fragment_add_expense_form_0", R.layout.fragment_add_expense_form);
    }
  }
}
