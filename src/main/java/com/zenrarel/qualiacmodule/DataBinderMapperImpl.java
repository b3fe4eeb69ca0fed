/*
 * Resolves data-binding objects for this module's layouts. Given a layout resource id and the
 * inflated root view or views, it picks the binding class by comparing the root's tag string. Two
 * static tables support it: INTERNAL_LAYOUT_ID_LOOKUP turns a resource id into a small constant
 * for a switch, and InnerLayoutIdLookup turns a tag back into a resource id for getLayoutId.
 * InnerBrLookup maps binding variable ids to names for convertBrIdToString, and
 * collectDependencies lists two further mappers. All tables are filled once in static initializers
 * and only read afterwards; layouts not listed here yield null or 0.
 */
package com.zenrarel.qualiacmodule;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenrarel.qualiacmodule.databinding.ActivityDifficultyBindingImpl;
import com.zenrarel.qualiacmodule.databinding.ActivityInitBindingImpl;
import com.zenrarel.qualiacmodule.databinding.ActivityLoginBindingImpl;
import com.zenrarel.qualiacmodule.databinding.ActivityLoginBindingSmallImpl;
import com.zenrarel.qualiacmodule.databinding.ActivityLoginBindingSw260dpImpl;
import com.zenrarel.qualiacmodule.databinding.ActivityLoginBindingSw321dpImpl;
import com.zenrarel.qualiacmodule.databinding.ActivityLoginBindingSw600dpImpl;
import com.zenrarel.qualiacmodule.databinding.ActivityLoginBindingSw600dpLandImpl;
import com.zenrarel.qualiacmodule.databinding.ActivityScanBindingImpl;
import com.zenrarel.qualiacmodule.databinding.ActivitySettingsBindingImpl;
import com.zenrarel.qualiacmodule.databinding.BurgerLayoutBindingImpl;
import com.zenrarel.qualiacmodule.databinding.CameraPreviewOverlayBindingImpl;
import com.zenrarel.qualiacmodule.databinding.DynamicFormAutoCompleteBindingImpl;
import com.zenrarel.qualiacmodule.databinding.DynamicFormButtonBindingImpl;
import com.zenrarel.qualiacmodule.databinding.DynamicFormDateLayoutBindingImpl;
import com.zenrarel.qualiacmodule.databinding.DynamicFormFileFieldBindingImpl;
import com.zenrarel.qualiacmodule.databinding.DynamicFormSpinnerBindingImpl;
import com.zenrarel.qualiacmodule.databinding.DynamicFormStepperInputBindingImpl;
import com.zenrarel.qualiacmodule.databinding.DynamicFormSwitchBindingImpl;
import com.zenrarel.qualiacmodule.databinding.DynamicFormTextDivisionBindingImpl;
import com.zenrarel.qualiacmodule.databinding.DynamicFormTimeLayoutBindingImpl;
import com.zenrarel.qualiacmodule.databinding.DynamicInformationsLayoutVerticalBindingImpl;
import com.zenrarel.qualiacmodule.databinding.FilesLayoutBindingImpl;
import com.zenrarel.qualiacmodule.databinding.FragmentBiometricConfirmationBindingImpl;
import com.zenrarel.qualiacmodule.databinding.FragmentBiometricOptionBindingImpl;
import com.zenrarel.qualiacmodule.databinding.FragmentDebugModeBindingImpl;
import com.zenrarel.qualiacmodule.databinding.FragmentInitAppBindingImpl;
import com.zenrarel.qualiacmodule.databinding.FragmentSignInBindingImpl;
import com.zenrarel.qualiacmodule.databinding.FragmentSignInBindingSw600dpImpl;
import com.zenrarel.qualiacmodule.databinding.FragmentSignInEntryPointBindingImpl;
import com.zenrarel.qualiacmodule.databinding.FragmentSignInEntryPointBindingSw600dpImpl;
import com.zenrarel.qualiacmodule.databinding.ItemContainerBoardingBindingImpl;
import com.zenrarel.qualiacmodule.databinding.LoginHeaderBindingImpl;
import com.zenrarel.qualiacmodule.databinding.ProductNameLayoutBindingImpl;
import com.zenrarel.qualiacmodule.databinding.QlcEmptyViewBindingImpl;
import com.zenrarel.qualiacmodule.databinding.SectionWithButtonLayoutBindingImpl;
import com.zenrarel.qualiacmodule.databinding.SignInEntryPointFormBindingImpl;
import com.zenrarel.qualiacmodule.databinding.SignInFormBindingImpl;
import com.zenrarel.qualiacmodule.databinding.SingleLineListItemBindingImpl;
import com.zenrarel.qualiacmodule.databinding.ThreeLineListItemBindingImpl;
import com.zenrarel.qualiacmodule.databinding.ToolBarBindingImpl;
import com.zenrarel.qualiacmodule.databinding.ViewPagerNavigationLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the androidx DataBinderMapper; each override answers only for the 35 layouts and 35
 * variable ids listed in this class, and returns null or 0 for anything else.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Constants 1 to 35 name the layouts inside getDataBinder. 0 is left free because
   * SparseIntArray.get returns 0 for a missing key, which the > 0 checks read as "not one of these
   * layouts".
   */
  private static final int LAYOUT_ACTIVITYDIFFICULTY = 1;

  private static final int LAYOUT_ACTIVITYINIT = 2;

  private static final int LAYOUT_ACTIVITYSCAN = 3;

  private static final int LAYOUT_ACTIVITYSETTINGS = 4;

  private static final int LAYOUT_BURGERLAYOUT = 5;

  private static final int LAYOUT_CAMERAPREVIEWOVERLAY = 6;

  /**
   * Constants 7 to 15 cover the dynamic_form layouts; each of these has one binding class and
   * accepts one plain layout/ tag.
   */
  private static final int LAYOUT_DYNAMICFORMAUTOCOMPLETE = 7;

  private static final int LAYOUT_DYNAMICFORMBUTTON = 8;

  private static final int LAYOUT_DYNAMICFORMDATELAYOUT = 9;

  private static final int LAYOUT_DYNAMICFORMFILEFIELD = 10;

  private static final int LAYOUT_DYNAMICFORMSPINNER = 11;

  private static final int LAYOUT_DYNAMICFORMSTEPPERINPUT = 12;

  private static final int LAYOUT_DYNAMICFORMSWITCH = 13;

  private static final int LAYOUT_DYNAMICFORMTEXTDIVISION = 14;

  private static final int LAYOUT_DYNAMICFORMTIMELAYOUT = 15;

  private static final int LAYOUT_DYNAMICINFORMATIONSLAYOUTVERTICAL = 16;

  private static final int LAYOUT_FILESLAYOUT = 17;

  private static final int LAYOUT_FRAGMENTBIOMETRICCONFIRMATION = 18;

  private static final int LAYOUT_FRAGMENTBIOMETRICOPTION = 19;

  private static final int LAYOUT_FRAGMENTDEBUGMODE = 20;

  private static final int LAYOUT_FRAGMENTINITAPP = 21;

  private static final int LAYOUT_FRAGMENTSIGNIN = 22;

  private static final int LAYOUT_FRAGMENTSIGNINENTRYPOINT = 23;

  private static final int LAYOUT_ITEMCONTAINERBOARDING = 24;

  private static final int LAYOUT_LOGINHEADER = 25;

  private static final int LAYOUT_PRODUCTNAMELAYOUT = 26;

  private static final int LAYOUT_QLCEMPTYVIEW = 27;

  private static final int LAYOUT_SECTIONWITHBUTTONLAYOUT = 28;

  private static final int LAYOUT_SIGNINENTRYPOINTFORM = 29;

  private static final int LAYOUT_SIGNINFORM = 30;

  private static final int LAYOUT_SINGLELINELISTITEM = 31;

  private static final int LAYOUT_THREELINELISTITEM = 32;

  private static final int LAYOUT_TOOLBAR = 33;

  private static final int LAYOUT_VIEWPAGERNAVIGATIONLAYOUT = 34;

  /**
   * Numbered last although its put sits third in the static block; the switch only needs every
   * constant to be distinct and positive, not in table order.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 35;

  /**
   * Maps R.layout ids to the dense 1..35 constants above so that getDataBinder can switch on small
   * values. The initial capacity of 35 matches the number of entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(35);

  static {
    // Each put is keyed by the resource id, not by the folder variant, so one id stands for all
    // folder copies of a layout; the variant is told apart later by the tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrarel.qualiacmodule.R.layout.activity_difficulty, LAYOUT_ACTIVITYDIFFICULTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrarel.qualiacmodule.R.layout.activity_init, LAYOUT_ACTIVITYINIT);
    // activity_login gets one entry here even though six tag variants exist for it, all sharing
    // this single resource id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrarel.qualiacmodule.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrarel.qualiacmodule.R.layout.activity_scan, LAYOUT_ACTIVITYSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrarel.qualiacmodule.R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrarel.qualiacmodule.R.layout.burger_layout, LAYOUT_BURGERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrarel.qualiacmodule.R.layout.camera_preview_overlay, LAYOUT_CAMERAPREVIEWOVERLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrarel.qualiacmodule.R.layout.dynamic_form_auto_complete, LAYOUT_DYNAMICFORMAUTOCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrarel.qualiacmodule.R.layout.dynamic_form_button, LAYOUT_DYNAMICFORMBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrarel.qualiacmodule.R.layout.dynamic_form_date_layout, LAYOUT_DYNAMICFORMDATELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrarel.qualiacmodule.R.layout.dynamic_form_file_field, LAYOUT_DYNAMICFORMFILEFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrarel.qualiacmodule.R.layout.dynamic_form_spinner, LAYOUT_DYNAMICFORMSPINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrarel.qualiacmodule.R.layout.dynamic_form_stepper_input, LAYOUT_DYNAMICFORMSTEPPERINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrarel.qualiacmodule.R.layout.dynamic_form_switch, LAYOUT_DYNAMICFORMSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrarel.qualiacmodule.R.layout.dynamic_form_text_division, LAYOUT_DYNAMICFORMTEXTDIVISION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrarel.qualiacmodule.R.layout.dynamic_form_time_layout, LAYOUT_DYNAMICFORMTIMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrarel.qualiacmodule.R.layout.dynamic_informations_layout_vertical, LAYOUT_DYNAMICINFORMATIONSLAYOUTVERTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrarel.qualiacmodule.R.layout.files_layout, LAYOUT_FILESLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrarel.qualiacmodule.R.layout.fragment_biometric_confirmation, LAYOUT_FRAGMENTBIOMETRICCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrarel.qualiacmodule.R.layout.fragment_biometric_option, LAYOUT_FRAGMENTBIOMETRICOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrarel.qualiacmodule.R.layout.fragment_debug_mode, LAYOUT_FRAGMENTDEBUGMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrarel.qualiacmodule.R.layout.fragment_init_app, LAYOUT_FRAGMENTINITAPP);
    // fragment_sign_in and fragment_sign_in_entry_point likewise get one entry each here, yet
    // accept two tags each in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrarel.qualiacmodule.R.layout.fragment_sign_in, LAYOUT_FRAGMENTSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrarel.qualiacmodule.R.layout.fragment_sign_in_entry_point, LAYOUT_FRAGMENTSIGNINENTRYPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrarel.qualiacmodule.R.layout.item_container_boarding, LAYOUT_ITEMCONTAINERBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrarel.qualiacmodule.R.layout.login_header, LAYOUT_LOGINHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrarel.qualiacmodule.R.layout.product_name_layout, LAYOUT_PRODUCTNAMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrarel.qualiacmodule.R.layout.qlc_empty_view, LAYOUT_QLCEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrarel.qualiacmodule.R.layout.section_with_button_layout, LAYOUT_SECTIONWITHBUTTONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrarel.qualiacmodule.R.layout.sign_in_entry_point_form, LAYOUT_SIGNINENTRYPOINTFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrarel.qualiacmodule.R.layout.sign_in_form, LAYOUT_SIGNINFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrarel.qualiacmodule.R.layout.single_line_list_item, LAYOUT_SINGLELINELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrarel.qualiacmodule.R.layout.three_line_list_item, LAYOUT_THREELINELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrarel.qualiacmodule.R.layout.tool_bar, LAYOUT_TOOLBAR);
    // Adding a layout needs an entry here, a matching case in getDataBinder and its tag keys in
    // InnerLayoutIdLookup. The array grows past its initial capacity of 35 if a 36th put is made.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrarel.qualiacmodule.R.layout.view_pager_navigation_layout, LAYOUT_VIEWPAGERNAVIGATIONLAYOUT);
  }

  /**
   * Example: layoutId = R.layout.activity_scan looks up 3, the root's tag must equal
   * layout/activity_scan_0, and an ActivityScanBindingImpl is returned. An id from outside this
   * module looks up 0 and returns null without the tag being read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id that was not put in the static block yields SparseIntArray's default of 0 and
    // skips the whole block below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known, so for unknown ids a view without a tag causes
      // no exception.
      final Object tag = view.getTag();
      // A known layout whose root carries no tag stops here with a RuntimeException instead of
      // falling through to the null return.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case compares the tag with String.equals against one or more fixed strings of the
      // form folder/name_0. If none match, it throws IllegalArgumentException naming the layout
      // and the tag it received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDIFFICULTY: {
          // Only the plain layout folder is accepted for this layout; a tag from any qualified
          // folder, such as layout-land/activity_difficulty_0, is rejected by the throw below.
          if ("layout/activity_difficulty_0".equals(tag)) {
            return new ActivityDifficultyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_difficulty is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINIT: {
          if ("layout/activity_init_0".equals(tag)) {
            return new ActivityInitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_init is invalid. Received: " + tag);
        }
        // activity_login shares one resource id across six folders, and the tag decides which of
        // the six binding classes is built. Example: tag layout-sw321dp/activity_login_0 yields
        // ActivityLoginBindingSw321dpImpl, while layout-land/activity_login_0 matches none and
        // throws.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          if ("layout-small/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingSmallImpl(component, view);
          }
          if ("layout-sw260dp/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingSw260dpImpl(component, view);
          }
          if ("layout-sw321dp/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingSw321dpImpl(component, view);
          }
          if ("layout-sw600dp/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingSw600dpImpl(component, view);
          }
          if ("layout-sw600dp-land/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingSw600dpLandImpl(component, view);
          }
          // Reached for a login root whose tag names a folder outside the six checked above, or
          // any non-String tag, since equals on a String literal is false for other types.
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCAN: {
          if ("layout/activity_scan_0".equals(tag)) {
            return new ActivityScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_BURGERLAYOUT: {
          if ("layout/burger_layout_0".equals(tag)) {
            return new BurgerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for burger_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CAMERAPREVIEWOVERLAY: {
          if ("layout/camera_preview_overlay_0".equals(tag)) {
            // This binding's constructor takes a View array, so the single view is wrapped in a
            // one-element array. That lets the same class serve both this method and the array
            // overload below.
            return new CameraPreviewOverlayBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for camera_preview_overlay is invalid. Received: " + tag);
        }
        case  LAYOUT_DYNAMICFORMAUTOCOMPLETE: {
          if ("layout/dynamic_form_auto_complete_0".equals(tag)) {
            return new DynamicFormAutoCompleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_form_auto_complete is invalid. Received: " + tag);
        }
        case  LAYOUT_DYNAMICFORMBUTTON: {
          if ("layout/dynamic_form_button_0".equals(tag)) {
            return new DynamicFormButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_form_button is invalid. Received: " + tag);
        }
        case  LAYOUT_DYNAMICFORMDATELAYOUT: {
          if ("layout/dynamic_form_date_layout_0".equals(tag)) {
            return new DynamicFormDateLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_form_date_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DYNAMICFORMFILEFIELD: {
          if ("layout/dynamic_form_file_field_0".equals(tag)) {
            return new DynamicFormFileFieldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_form_file_field is invalid. Received: " + tag);
        }
        case  LAYOUT_DYNAMICFORMSPINNER: {
          if ("layout/dynamic_form_spinner_0".equals(tag)) {
            return new DynamicFormSpinnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_form_spinner is invalid. Received: " + tag);
        }
        case  LAYOUT_DYNAMICFORMSTEPPERINPUT: {
          if ("layout/dynamic_form_stepper_input_0".equals(tag)) {
            return new DynamicFormStepperInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_form_stepper_input is invalid. Received: " + tag);
        }
        case  LAYOUT_DYNAMICFORMSWITCH: {
          if ("layout/dynamic_form_switch_0".equals(tag)) {
            return new DynamicFormSwitchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_form_switch is invalid. Received: " + tag);
        }
        case  LAYOUT_DYNAMICFORMTEXTDIVISION: {
          if ("layout/dynamic_form_text_division_0".equals(tag)) {
            return new DynamicFormTextDivisionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_form_text_division is invalid. Received: " + tag);
        }
        case  LAYOUT_DYNAMICFORMTIMELAYOUT: {
          if ("layout/dynamic_form_time_layout_0".equals(tag)) {
            return new DynamicFormTimeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_form_time_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DYNAMICINFORMATIONSLAYOUTVERTICAL: {
          if ("layout/dynamic_informations_layout_vertical_0".equals(tag)) {
            return new DynamicInformationsLayoutVerticalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_informations_layout_vertical is invalid. Received: " + tag);
        }
        case  LAYOUT_FILESLAYOUT: {
          if ("layout/files_layout_0".equals(tag)) {
            return new FilesLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for files_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBIOMETRICCONFIRMATION: {
          if ("layout/fragment_biometric_confirmation_0".equals(tag)) {
            return new FragmentBiometricConfirmationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_biometric_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBIOMETRICOPTION: {
          if ("layout/fragment_biometric_option_0".equals(tag)) {
            return new FragmentBiometricOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_biometric_option is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEBUGMODE: {
          if ("layout/fragment_debug_mode_0".equals(tag)) {
            return new FragmentDebugModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_debug_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINITAPP: {
          if ("layout/fragment_init_app_0".equals(tag)) {
            return new FragmentInitAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_init_app is invalid. Received: " + tag);
        }
        // The sw600dp tag is tested first, but each test is an exact equals on distinct strings,
        // so swapping the two checks would not change the result.
        case  LAYOUT_FRAGMENTSIGNIN: {
          if ("layout-sw600dp/fragment_sign_in_0".equals(tag)) {
            return new FragmentSignInBindingSw600dpImpl(component, view);
          }
          if ("layout/fragment_sign_in_0".equals(tag)) {
            return new FragmentSignInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_in is invalid. Received: " + tag);
        }
        // Same two-folder split as fragment_sign_in: the sw600dp tag and the plain tag map to
        // separate binding classes.
        case  LAYOUT_FRAGMENTSIGNINENTRYPOINT: {
          if ("layout-sw600dp/fragment_sign_in_entry_point_0".equals(tag)) {
            return new FragmentSignInEntryPointBindingSw600dpImpl(component, view);
          }
          if ("layout/fragment_sign_in_entry_point_0".equals(tag)) {
            return new FragmentSignInEntryPointBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_in_entry_point is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONTAINERBOARDING: {
          if ("layout/item_container_boarding_0".equals(tag)) {
            return new ItemContainerBoardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_container_boarding is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINHEADER: {
          if ("layout/login_header_0".equals(tag)) {
            return new LoginHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_header is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODUCTNAMELAYOUT: {
          if ("layout/product_name_layout_0".equals(tag)) {
            return new ProductNameLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for product_name_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_QLCEMPTYVIEW: {
          if ("layout/qlc_empty_view_0".equals(tag)) {
            return new QlcEmptyViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qlc_empty_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTIONWITHBUTTONLAYOUT: {
          if ("layout/section_with_button_layout_0".equals(tag)) {
            return new SectionWithButtonLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for section_with_button_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SIGNINENTRYPOINTFORM: {
          if ("layout/sign_in_entry_point_form_0".equals(tag)) {
            return new SignInEntryPointFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sign_in_entry_point_form is invalid. Received: " + tag);
        }
        case  LAYOUT_SIGNINFORM: {
          if ("layout/sign_in_form_0".equals(tag)) {
            return new SignInFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sign_in_form is invalid. Received: " + tag);
        }
        case  LAYOUT_SINGLELINELISTITEM: {
          if ("layout/single_line_list_item_0".equals(tag)) {
            return new SingleLineListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for single_line_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_THREELINELISTITEM: {
          if ("layout/three_line_list_item_0".equals(tag)) {
            return new ThreeLineListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for three_line_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBAR: {
          if ("layout/tool_bar_0".equals(tag)) {
            return new ToolBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_bar is invalid. Received: " + tag);
        }
        // Last case. Every constant put in the lookup has a case that either returns or throws, so
        // a new constant without a case here would fall out of the switch and return null.
        case  LAYOUT_VIEWPAGERNAVIGATIONLAYOUT: {
          if ("layout/view_pager_navigation_layout_0".equals(tag)) {
            return new ViewPagerNavigationLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_pager_navigation_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids absent from the lookup, because each known constant's case ends in a
    // return or a throw.
    return null;
  }

  /**
   * Overload for a layout whose inflation produced several root views; only camera_preview_overlay
   * is handled here. Any other known layout passes the tag check and then falls out of the switch
   * to null, so those layouts get a binding only through the single-view overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, which also keeps the views[0] access
    // below in range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the whole array is then handed to the binding
      // constructor as given.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CAMERAPREVIEWOVERLAY: {
          if ("layout/camera_preview_overlay_0".equals(tag)) {
            return new CameraPreviewOverlayBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for camera_preview_overlay is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check: it turns a root tag back into its resource id, so several tags can
   * give one id. Example: both layout/fragment_sign_in_0 and layout-sw600dp/fragment_sign_in_0
   * give R.layout.fragment_sign_in.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0 directly, the same value an unknown tag produces below.
    if (tag == null) {
      return 0;
    }
    // Unknown tags get null from the HashMap and come back as 0. The Integer is unboxed only when
    // it is present, so no NullPointerException arises.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name of a binding variable id. Example: 20 gives loginViewModel; an id outside 0
   * to 34 gives null, since SparseArray.get returns null for missing keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call builds a new list holding fresh instances of the two other mappers; the capacity of
   * 2 matches the two adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new brivotra.xrpu.cegidui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding variable names keyed by id. Ids run densely from 0 to 34, so the capacity of 35
   * matches the entry count, and names after _all at id 0 are in alphabetical order.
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

  /**
   * Tags carry the layout folder, including any qualifier, plus the layout name and the suffix _0.
   * That is why there are 42 keys for 35 layouts: two layouts each also have an sw600dp key, and
   * activity_login has five more variants.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keyed by the full tag string, folder included. The 42 is only an initial capacity, so
     * further keys can still be put.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(42);

    static {
      sKeys.put("layout/activity_difficulty_0", com.zenrarel.qualiacmodule.R.layout.activity_difficulty);
      sKeys.put("layout/activity_init_0", com.zenrarel.qualiacmodule.R.layout.activity_init);
      // One loop puts the six activity_login tags, each mapping to the same resource id. This
      // folder list must stay equal to the six tags checked in getDataBinder so that getLayoutId
      // and getDataBinder accept the same strings.
      for (String folder : new String[] {"layout", "layout-small", "layout-sw260dp", "layout-sw321dp", "layout-sw600dp", "layout-sw600dp-land"}) {
        sKeys.put(folder + "/activity_login_0", com.zenrarel.qualiacmodule.R.layout.activity_login);
      }
      sKeys.put("layout/activity_scan_0", com.zenrarel.qualiacmodule.R.layout.activity_scan);
      sKeys.put("layout/activity_settings_0", com.zenrarel.qualiacmodule.R.layout.activity_settings);
      sKeys.put("layout/burger_layout_0", com.zenrarel.qualiacmodule.R.layout.burger_layout);
      sKeys.put("layout/camera_preview_overlay_0", com.zenrarel.qualiacmodule.R.layout.camera_preview_overlay);
      sKeys.put("layout/dynamic_form_auto_complete_0", com.zenrarel.qualiacmodule.R.layout.dynamic_form_auto_complete);
      sKeys.put("layout/dynamic_form_button_0", com.zenrarel.qualiacmodule.R.layout.dynamic_form_button);
      sKeys.put("layout/dynamic_form_date_layout_0", com.zenrarel.qualiacmodule.R.layout.dynamic_form_date_layout);
      sKeys.put("layout/dynamic_form_file_field_0", com.zenrarel.qualiacmodule.R.layout.dynamic_form_file_field);
      sKeys.put("layout/dynamic_form_spinner_0", com.zenrarel.qualiacmodule.R.layout.dynamic_form_spinner);
      sKeys.put("layout/dynamic_form_stepper_input_0", com.zenrarel.qualiacmodule.R.layout.dynamic_form_stepper_input);
      sKeys.put("layout/dynamic_form_switch_0", com.zenrarel.qualiacmodule.R.layout.dynamic_form_switch);
      sKeys.put("layout/dynamic_form_text_division_0", com.zenrarel.qualiacmodule.R.layout.dynamic_form_text_division);
      sKeys.put("layout/dynamic_form_time_layout_0", com.zenrarel.qualiacmodule.R.layout.dynamic_form_time_layout);
      sKeys.put("layout/dynamic_informations_layout_vertical_0", com.zenrarel.qualiacmodule.R.layout.dynamic_informations_layout_vertical);
      sKeys.put("layout/files_layout_0", com.zenrarel.qualiacmodule.R.layout.files_layout);
      sKeys.put("layout/fragment_biometric_confirmation_0", com.zenrarel.qualiacmodule.R.layout.fragment_biometric_confirmation);
      sKeys.put("layout/fragment_biometric_option_0", com.zenrarel.qualiacmodule.R.layout.fragment_biometric_option);
      sKeys.put("layout/fragment_debug_mode_0", com.zenrarel.qualiacmodule.R.layout.fragment_debug_mode);
      sKeys.put("layout/fragment_init_app_0", com.zenrarel.qualiacmodule.R.layout.fragment_init_app);
      // Both fragment_sign_in tags map to one id, matching the two-way split in getDataBinder; the
      // entry-point pair below works the same way.
      sKeys.put("layout-sw600dp/fragment_sign_in_0", com.zenrarel.qualiacmodule.R.layout.fragment_sign_in);
      sKeys.put("layout/fragment_sign_in_0", com.zenrarel.qualiacmodule.R.layout.fragment_sign_in);
      sKeys.put("layout-sw600dp/fragment_sign_in_entry_point_0", com.zenrarel.qualiacmodule.R.layout.fragment_sign_in_entry_point);
      sKeys.put("layout/fragment_sign_in_entry_point_0", com.zenrarel.qualiacmodule.R.layout.fragment_sign_in_entry_point);
      sKeys.put("layout/item_container_boarding_0", com.zenrarel.qualiacmodule.R.layout.item_container_boarding);
      sKeys.put("layout/login_header_0", com.zenrarel.qualiacmodule.R.layout.login_header);
      sKeys.put("layout/product_name_layout_0", com.zenrarel.qualiacmodule.R.layout.product_name_layout);
      sKeys.put("layout/qlc_empty_view_0", com.zenrarel.qualiacmodule.R.layout.qlc_empty_view);
      sKeys.put("layout/section_with_button_layout_0", com.zenrarel.qualiacmodule.R.layout.section_with_button_layout);
      sKeys.put("layout/sign_in_entry_point_form_0", com.zenrarel.qualiacmodule.R.layout.sign_in_entry_point_form);
      sKeys.put("layout/sign_in_form_0", com.zenrarel.qualiacmodule.R.layout.sign_in_form);
      sKeys.put("layout/single_line_list_item_0", com.zenrarel.qualiacmodule.R.layout.single_line_list_item);
      sKeys.put("layout/three_line_list_item_0", com.zenrarel.qualiacmodule.R.layout.three_line_list_item);
      sKeys.put("layout/tool_bar_0", com.zenrarel.qualiacmodule.R.layout.tool_bar);
      // Every key here starts with a folder name and ends in _0, and each one equals a tag string
      // compared in getDataBinder, so a tag accepted there is also found here.
      sKeys.put("layout/view_pager_navigation_layout_0", com.zenrarel.qualiacmodule.R.layout.view_pager_navigation_layout);
    }
  }
}
