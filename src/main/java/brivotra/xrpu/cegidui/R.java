package brivotra.xrpu.cegidui;

public final class R {
  private R() {}

  public static final class array {
    public static final int com_google_android_gms_fonts_certs = 0x7f030001;

    public static final int com_google_android_gms_fonts_certs_dev = 0x7f030002;

    public static final int com_google_android_gms_fonts_certs_prod = 0x7f030003;

    public static final int preloaded_fonts = 0x7f030009;

    private array() {}
  }

  public static final class color {
    public static final int brivotraWindowBackground = 0x7f06023f;

    public static final int color_primary_selector = 0x7f06024c;

    public static final int color_radio_selector = 0x7f06024d;

    public static final int color_switch_thumb_selector = 0x7f06024e;

    public static final int color_switch_track_selector = 0x7f06024f;

    public static final int color_tab_text_selector = 0x7f060250;

    public static final int color_text_field_box_background_selector = 0x7f060251;

    public static final int color_text_field_trailing_icon_selector = 0x7f060252;

    public static final int color_text_neutral_selector = 0x7f060253;

    public static final int neutral = 0x7f0602f9;

    public static final int neutralDisabled = 0x7f0602fa;

    public static final int neutralLight = 0x7f0602fb;

    public static final int neutralMedium = 0x7f0602fc;

    public static final int textBlackDisabled = 0x7f060321;

    public static final int textBlackHigh = 0x7f060322;

    public static final int textBlackMedium = 0x7f060323;

    private color() {}
  }

  public static final class dimen {
    public static final int buttonTextSize = 0x7f070061;

    public static final int status_height = 0x7f070261;

    public static final int status_tags_corner_radius = 0x7f070262;

    public static final int status_tags_padding_start_end = 0x7f070263;

    public static final int status_tags_padding_top_bottom = 0x7f070264;

    public static final int text_body_1_font_size = 0x7f070274;

    public static final int text_body_2_font_size = 0x7f070275;

    public static final int text_extra_small = 0x7f070276;

    public static final int text_field_box_corner_radius = 0x7f070277;

    public static final int title_margin_start_end = 0x7f070281;

    private dimen() {}
  }

  public static final class drawable {
    public static final int ic_arrow_back = 0x7f080082;

    public static final int ic_biometric_icon = 0x7f080089;

    public static final int ic_burger_menu = 0x7f08008b;

    public static final int ic_cross_grey = 0x7f0800a8;

    public static final int ic_keyboard_arrow_down = 0x7f0800bd;

    public static final int ic_keyboard_arrow_up = 0x7f0800c0;

    public static final int ic_scan_black = 0x7f0800e0;

    public static final int illustration_search_no = 0x7f0800ea;

    public static final int shape_circle_40dp = 0x7f080116;

    public static final int shape_circle_56dp = 0x7f080117;

    public static final int shape_status_critical = 0x7f080124;

    public static final int shape_status_critical_light = 0x7f080125;

    public static final int shape_status_info = 0x7f080126;

    public static final int shape_status_info_light = 0x7f080127;

    public static final int shape_status_success = 0x7f080128;

    public static final int shape_status_success_light = 0x7f080129;

    public static final int shape_status_warn = 0x7f08012a;

    public static final int shape_status_warn_light = 0x7f08012b;

    private drawable() {}
  }

  public static final class font {
    public static final int poppins = 0x7f090000;

    public static final int poppins_black = 0x7f090001;

    public static final int poppins_black_italic = 0x7f090002;

    public static final int poppins_bold = 0x7f090003;

    public static final int poppins_bold_italic = 0x7f090004;

    public static final int poppins_extrabold = 0x7f090005;

    public static final int poppins_extrabold_italic = 0x7f090006;

    public static final int poppins_extralight = 0x7f090007;

    public static final int poppins_extralight_italic = 0x7f090008;

    public static final int poppins_italic = 0x7f090009;

    public static final int poppins_light = 0x7f09000a;

    public static final int poppins_light_italic = 0x7f09000b;

    public static final int poppins_medium = 0x7f09000c;

    public static final int poppins_medium_italic = 0x7f09000d;

    public static final int poppins_semibold = 0x7f09000e;

    public static final int poppins_semibold_italic = 0x7f09000f;

    public static final int poppins_thin = 0x7f090010;

    public static final int poppins_thin_italic = 0x7f090011;

    public static final int roboto = 0x7f090012;

    public static final int roboto_black = 0x7f090013;

    public static final int roboto_bold = 0x7f090014;

    public static final int roboto_condensed_bold = 0x7f090015;

    public static final int roboto_condensed_light = 0x7f090016;

    public static final int roboto_condensed_regular = 0x7f090017;

    public static final int roboto_italic = 0x7f090018;

    public static final int roboto_light = 0x7f090019;

    public static final int roboto_light_italic = 0x7f09001a;

    public static final int roboto_medium = 0x7f09001b;

    public static final int roboto_medium_italic = 0x7f09001c;

    public static final int roboto_thin = 0x7f09001d;

    public static final int roboto_thin_italic = 0x7f09001e;

    private font() {}
  }

  public static final class layout {
    public static final int cgd_initials_text_view_40dp = 0x7f0d0037;

    public static final int cgd_initials_text_view_56dp = 0x7f0d0038;

    public static final int cgd_status_dark_text_view = 0x7f0d003a;

    public static final int cgd_status_light_text_view = 0x7f0d003b;

    private layout() {}
  }

  public static final class style {
    public static final int BrivotraAlertDialogTheme = 0x7f1400e7;

    public static final int BrivotraAppTheme = 0x7f1400e8;

    public static final int BrivotraRadioStyle = 0x7f1400e9;

    public static final int BrivotraSwitchStyle = 0x7f1400ea;

    public static final int BrivotraTextInputLayoutStyle = 0x7f1400eb;

    public static final int CgdBottomAppBarFloatingButtonStyle = 0x7f1400ed;

    public static final int CgdBottomAppBarTheme = 0x7f1400ee;

    public static final int CgdFullScreenTheme = 0x7f1400f1;

    public static final int Custom_AppCompat_Light_DialogWhenLarge = 0x7f1400f2;

    public static final int PoppinsBlack = 0x7f14010c;

    public static final int PoppinsSemiBold = 0x7f14010d;

    public static final int PoppinsSemiBold11 = 0x7f14010e;

    public static final int PoppinsSemiBold20 = 0x7f14010f;

    public static final int PopupMenuStyle = 0x7f140110;

    public static final int QlcListFilterSection = 0x7f140116;

    public static final int QlcListInformationSection = 0x7f140117;

    public static final int QlcTabLayout = 0x7f14011a;

    public static final int QlcTabTextAppearance = 0x7f14011b;

    public static final int ShapeAppearance_App_SmallComponent = 0x7f14012d;

    public static final int TextAppearance_App_Caption = 0x7f14014e;

    public static final int TextAppearance_App_Subtitle1 = 0x7f14014f;

    public static final int ThemeOverlay_App_TextInputLayout = 0x7f1401f1;

    public static final int brivotraActionButtonStyle = 0x7f1402f4;

    public static final int brivotraActionModeStyle = 0x7f1402f5;

    public static final int brivotraAlertDialogNegativeButtonTheme = 0x7f1402f6;

    public static final int brivotraAlertDialogNeutralButtonTheme = 0x7f1402f7;

    public static final int brivotraAlertDialogPositiveButtonTheme = 0x7f1402f8;

    public static final int brivotraAutoCompleteEditableTextInput = 0x7f1402f9;

    public static final int brivotraBottomNavigationStyle = 0x7f1402fb;

    public static final int brivotraButtonsShapeAppearance = 0x7f1402fc;

    public static final int brivotraContainedButton = 0x7f1402fd;

    public static final int brivotraContainedWhiteButton = 0x7f1402fe;

    public static final int brivotraDropDownTextInput = 0x7f1402ff;

    public static final int brivotraImageButton = 0x7f140301;

    public static final int brivotraInitials = 0x7f140302;

    public static final int brivotraInitials40dp = 0x7f140303;

    public static final int brivotraInitials56dp = 0x7f140304;

    public static final int brivotraOutlinedButton = 0x7f140306;

    public static final int brivotraOutlinedButtonIcon = 0x7f140307;

    public static final int brivotraOutlinedButtonNeutral = 0x7f140308;

    public static final int brivotraOutlinedDropDownTextInput = 0x7f140309;

    public static final int brivotraOutlinedNeutralButton = 0x7f14030a;

    public static final int brivotraPasswordTextInput = 0x7f14030b;

    public static final int brivotraScanTextInput = 0x7f14030d;

    public static final int brivotraScanTextInputArea = 0x7f14030e;

    public static final int brivotraStatusCriticalLightTheme = 0x7f14030f;

    public static final int brivotraStatusErrorTheme = 0x7f140310;

    public static final int brivotraStatusInformationLightTheme = 0x7f140311;

    public static final int brivotraStatusInformationTheme = 0x7f140312;

    public static final int brivotraStatusSuccessLightTheme = 0x7f140313;

    public static final int brivotraStatusSuccessTheme = 0x7f140314;

    public static final int brivotraStatusTheme = 0x7f140315;

    public static final int brivotraStatusWarnLightTheme = 0x7f140316;

    public static final int brivotraStatusWarnTheme = 0x7f140317;

    public static final int brivotraTextButton = 0x7f140319;

    public static final int brivotraTextInput = 0x7f14031a;

    public static final int materialToolbarStyle = 0x7f14031d;

    public static final int menuItemTextStyle_AppTheme = 0x7f14031e;

    public static final int textBody1 = 0x7f14031f;

    public static final int textBody2 = 0x7f140320;

    public static final int textCaption = 0x7f140321;

    public static final int textH5 = 0x7f140322;

    public static final int textH5Poppins = 0x7f140323;

    public static final int textH6 = 0x7f140324;

    public static final int textOverline = 0x7f140325;

    public static final int textSubtitle1 = 0x7f140326;

    public static final int textSubtitle2 = 0x7f140327;

    private style() {}
  }
}
