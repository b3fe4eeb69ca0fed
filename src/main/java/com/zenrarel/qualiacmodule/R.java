package com.zenrarel.qualiacmodule;

public final class R {
  private R() {}

  public static final class anim {
    public static final int slide_in_left = 2130772004;

    public static final int slide_in_right = 2130772005;

    public static final int slide_out_left = 2130772006;

    public static final int slide_out_right = 2130772007;

    private anim() {}
  }

  public static final class array {
    public static final int com_google_android_gms_fonts_certs = 2130903041;

    public static final int com_google_android_gms_fonts_certs_dev = 2130903042;

    public static final int com_google_android_gms_fonts_certs_prod = 2130903043;

    public static final int preloaded_fonts = 2130903049;

    private array() {}
  }

  public static final class attr {
    /**
     * Path of the font file to be used
     */
    public static final int fontPath = 2130968994;

    private attr() {}
  }

  public static final class bool {
    /**
     * Is screen is small
     */
    public static final int isSmallScreen = 2131034117;

    /**
     * Is the app launched on a tablet
     */
    public static final int isTablet = 2131034118;

    private bool() {}
  }

  public static final class color {
    public static final int actionmenucolor = 2131099675;

    public static final int amber = 2131099676;

    public static final int barcode_reticle_stroke = 2131099683;

    public static final int black = 2131099685;

    public static final int blue = 2131099686;

    public static final int bluegrey = 2131099687;

    public static final int brown = 2131099694;

    public static final int burger_item_text_color_selector = 2131099699;

    public static final int cardColorFocused = 2131099704;

    public static final int cardColorHovered = 2131099705;

    public static final int cardColorPressed = 2131099706;

    public static final int cardColorSelected = 2131099707;

    public static final int cardIconBackground = 2131099708;

    public static final int cardIconIconColor = 2131099709;

    public static final int cardIconTextColor = 2131099710;

    public static final int card_background = 2131099711;

    public static final int card_filter_background = 2131099712;

    public static final int card_filter_text_color = 2131099713;

    public static final int brivotraColorPrimary = 2131100199;

    /**
     * Primary color (100)
     */
    public static final int brivotraColorPrimary100 = 2131100200;

    /**
     * Primary color (200)
     */
    public static final int brivotraColorPrimary200 = 2131100201;

    /**
     * Primary color (300)
     */
    public static final int brivotraColorPrimary300 = 2131100202;

    /**
     * Primary color (400)
     */
    public static final int brivotraColorPrimary400 = 2131100203;

    /**
     * Primary color (50)
     */
    public static final int brivotraColorPrimary50 = 2131100204;

    /**
     * Primary color (500)
     */
    public static final int brivotraColorPrimary500 = 2131100205;

    /**
     * Primary color (600)
     */
    public static final int brivotraColorPrimary600 = 2131100206;

    /**
     * Primary color (700)
     */
    public static final int brivotraColorPrimary700 = 2131100207;

    /**
     * Primary color (800)
     */
    public static final int brivotraColorPrimary800 = 2131100208;

    /**
     * Primary color (900)
     */
    public static final int brivotraColorPrimary900 = 2131100209;

    public static final int brivotraColorPrimaryDark = 2131100210;

    public static final int brivotraColorSecondary = 2131100211;

    public static final int brivotraColorSecondary100 = 2131100212;

    public static final int brivotraColorSecondary200 = 2131100213;

    public static final int brivotraColorSecondary300 = 2131100214;

    public static final int brivotraColorSecondary400 = 2131100215;

    public static final int brivotraColorSecondary50 = 2131100216;

    /**
     * Secondary color (500)
     */
    public static final int brivotraColorSecondary500 = 2131100217;

    public static final int brivotraColorSecondary600 = 2131100218;

    public static final int brivotraColorSecondary700 = 2131100219;

    public static final int brivotraColorSecondary800 = 2131100220;

    public static final int brivotraColorSecondary900 = 2131100221;

    public static final int brivotraColorSecondaryDark = 2131100222;

    public static final int colorAccent = 2131100225;

    public static final int colorPrimary = 2131100226;

    public static final int colorPrimaryDark = 2131100227;

    public static final int colorPrimaryHigh = 2131100228;

    public static final int colorPrimaryHighDisabled = 2131100229;

    public static final int colorPrimaryLight = 2131100230;

    public static final int colorPrimaryMedium = 2131100231;

    public static final int colorPrimarySelected = 2131100232;

    public static final int colorSecondary = 2131100233;

    public static final int colorSecondaryDark = 2131100234;

    public static final int colorSecondaryLight = 2131100235;

    public static final int cyan = 2131100255;

    public static final int deeporange = 2131100256;

    public static final int deeppurple = 2131100257;

    public static final int dividerColor = 2131100300;

    /**
     * Error color, used by error views and icons
     */
    public static final int error = 2131100301;

    public static final int errorMedium = 2131100302;

    public static final int green = 2131100307;

    public static final int grey = 2131100308;

    public static final int indigo = 2131100311;

    /**
     * Information color, used by information views and icons
     */
    public static final int info = 2131100312;

    /**
     * Light version of information color, used by information views and icons
     */
    public static final int infolight = 2131100313;

    public static final int key1 = 2131100314;

    public static final int key2 = 2131100315;

    public static final int key3 = 2131100316;

    public static final int key4 = 2131100317;

    public static final int key5 = 2131100318;

    public static final int key6 = 2131100319;

    public static final int key7 = 2131100320;

    public static final int lightblue = 2131100321;

    public static final int lightgreen = 2131100322;

    public static final int lime = 2131100323;

    public static final int neutral = 2131100409;

    public static final int neutralDisabled = 2131100410;

    public static final int neutralLight = 2131100411;

    public static final int neutralMedium = 2131100412;

    /**
     * Notification color, used by notification views and icons
     */
    public static final int notification = 2131100413;

    /**
     * badge color when disabled
     */
    public static final int notification_badge_disabled = 2131100415;

    public static final int orange = 2131100417;

    public static final int oulined_button_stoke_color = 2131100418;

    public static final int pink = 2131100419;

    public static final int purple = 2131100428;

    public static final int qlcWindowBackground = 2131100429;

    public static final int red = 2131100431;

    /**
     * Success color, used by success views and icons
     */
    public static final int success = 2131100438;

    /**
     * Success light color, used by success views and icons
     */
    public static final int successLight = 2131100439;

    public static final int teal = 2131100446;

    public static final int textBlackDisabled = 2131100449;

    /**
     * Text, primary
     */
    public static final int textBlackHigh = 2131100450;

    /**
     * Text, secondary
     */
    public static final int textBlackMedium = 2131100451;

    public static final int textOnPrimaryDisabled = 2131100452;

    public static final int textOnPrimaryHigh = 2131100453;

    public static final int textOnPrimaryMedium = 2131100454;

    public static final int textOnSecondaryDisabled = 2131100455;

    public static final int textOnSecondaryHigh = 2131100456;

    public static final int textOnSecondaryMedium = 2131100457;

    public static final int textOnSurfaceDisabled = 2131100458;

    public static final int textOnSurfaceHigh = 2131100459;

    public static final int textOnSurfaceMedium = 2131100460;

    public static final int textWhiteDisabled = 2131100461;

    public static final int textWhiteHigh = 2131100462;

    public static final int textWhiteMedium = 2131100463;

    /**
     * Warm color, used by warm views and icons
     */
    public static final int warm = 2131100466;

    /**
     * Warm light color, used by warm views and icons
     */
    public static final int warmLight = 2131100467;

    public static final int white = 2131100468;

    public static final int yellow = 2131100469;

    private color() {}
  }

  public static final class dimen {
    public static final int badgeRadius = 2131165267;

    public static final int barcode_reticle_corner_radius = 2131165268;

    public static final int barcode_reticle_stroke_width = 2131165269;

    public static final int bottom_bar_height = 2131165270;

    /**
     * Padding for bottom sheet drawable
     */
    public static final int bottom_sheet_drawable_padding = 2131165271;

    /**
     * Padding for bottom sheet element end
     */
    public static final int bottom_sheet_icon_end_padding = 2131165272;

    public static final int bottom_sheet_item_height = 2131165273;

    /**
     * Padding for bottom sheet top element and bottom element start/end
     */
    public static final int bottom_sheet_start_end_padding = 2131165274;

    public static final int burger_item_height = 2131165277;

    public static final int burger_item_icon_margin = 2131165278;

    /**
     * Margin for all burger element left and right
     */
    public static final int burger_margin = 2131165279;

    public static final int buttonRadius = 2131165280;

    public static final int edit_text_padding_end = 2131165488;

    public static final int edit_text_padding_start = 2131165489;

    public static final int elevation_information_view = 2131165490;

    public static final int elevation_raised_button = 2131165491;

    /**
     * Elevation used in {@link com.google.android.material.tabs.TabLayout}
     */
    public static final int elevation_tab_layout = 2131165492;

    public static final int empty_view_icon_with = 2131165493;

    public static final int empty_view_margin_start_end = 2131165494;

    public static final int empty_view_margin_top = 2131165495;

    public static final int entity_document_width = 2131165496;

    public static final int grid_start_end_spacing = 2131165501;

    public static final int grid_top_bottom_spacing = 2131165502;

    public static final int header_card_margin = 2131165503;

    public static final int init_text_size = 2131165511;

    public static final int list_bottom_divider_height = 2131165515;

    public static final int list_divider_height = 2131165516;

    public static final int list_title_padding = 2131165517;

    public static final int list_top_divider_height = 2131165518;

    public static final int margin_bottom_content_in_card = 2131165519;

    public static final int margin_bottom_text_input_right_icon = 2131165520;

    public static final int margin_burger_inside_list_item = 2131165521;

    public static final int margin_button = 2131165522;

    public static final int margin_floating_button = 2131165523;

    public static final int margin_side_badge = 2131165524;

    public static final int margin_side_recycler = 2131165525;

    public static final int margin_top_title_in_card = 2131165526;

    public static final int notification_badge_padding_start_end = 2131165759;

    public static final int notification_badge_text_size = 2131165760;

    public static final int notification_circle_badge = 2131165762;

    public static final int open_id_connect_form_padding_top = 2131165775;

    public static final int outlined_button_radius = 2131165776;

    public static final int padding_item_padding_top_bottom = 2131165777;

    public static final int qlc_badge_corner_radius = 2131165778;

    public static final int qlc_card_elevation = 2131165779;

    public static final int singleIconItem_height = 2131165780;

    public static final int singleIconItem_icon_text_spacing = 2131165781;

    public static final int singleItem_height = 2131165782;

    public static final int singleItem_left_icon_with = 2131165783;

    public static final int singleItem_left_right_padding = 2131165784;

    public static final int singleItem_right_icon_with = 2131165785;

    public static final int singleItem_top_bottom_padding = 2131165786;

    public static final int singleRoundIconItem_icon_text_spacing = 2131165787;

    public static final int singleRoundIconItem_icon_width = 2131165788;

    public static final int singleRoundIconItem_top_bottom_padding = 2131165789;

    public static final int space_between_element_in_card = 2131165791;

    public static final int space_between_element_material = 2131165792;

    /**
     * Margin used in {@link com.google.android.material.tabs.TabLayout}
     */
    public static final int tab_layout_item_margin_start_end = 2131165797;

    public static final int tab_layout_item_min_height = 2131165798;

    public static final int tab_layout_item_number_margin = 2131165799;

    public static final int text_extra_small = 2131165814;

    public static final int text_fields_box_corner_radius_bottom_end = 2131165816;

    public static final int text_fields_box_corner_radius_bottom_start = 2131165817;

    public static final int text_fields_box_corner_radius_top_end = 2131165818;

    public static final int text_fields_box_corner_radius_top_start = 2131165819;

    public static final int text_fields_height = 2131165820;

    public static final int text_normal = 2131165821;

    public static final int text_small = 2131165822;

    public static final int three_line_item_height = 2131165823;

    public static final int title_margin = 2131165824;

    public static final int two_line_item_height = 2131165834;

    public static final int two_line_item_icon_margin_bottom = 2131165835;

    public static final int two_line_item_icon_margin_end = 2131165836;

    public static final int two_line_item_icon_margin_start = 2131165837;

    public static final int two_line_item_icon_margin_top = 2131165838;

    public static final int two_line_item_icon_padding = 2131165839;

    public static final int two_line_item_icon_size = 2131165840;

    public static final int two_line_item_icon_width = 2131165841;

    public static final int two_line_small_item_icon_margin = 2131165842;

    public static final int two_line_small_item_square_icon_width = 2131165843;

    private dimen() {}
  }

  public static final class drawable {
    public static final int burger_item_background_selector = 2131230815;

    public static final int card_filter_background = 2131230816;

    public static final int card_filter_text_color = 2131230817;

    public static final int flying_airballoon_device = 2131230844;

    public static final int ic_add_a_photo = 2131230847;

    public static final int ic_add_photo_alternate = 2131230848;

    public static final int ic_apple = 2131230849;

    public static final int ic_arrow_back = 2131230850;

    public static final int ic_arrow_collapse = 2131230851;

    public static final int ic_arrow_down_white = 2131230852;

    public static final int ic_arrow_expand = 2131230853;

    public static final int ic_arrow_right = 2131230854;

    public static final int ic_attachment = 2131230855;

    public static final int ic_calendar = 2131230861;

    public static final int ic_cancel = 2131230869;

    public static final int ic_check_box_filled = 2131230872;

    public static final int ic_check_double = 2131230873;

    /**
     * Check marker to be used in components (like check box or {@link
     * androidx.recyclerview.widget.RecyclerView}
     */
    public static final int ic_check_grey = 2131230874;

    public static final int ic_check_white = 2131230875;

    public static final int ic_checkbox_outlined = 2131230876;

    public static final int ic_checkboxchecked = 2131230877;

    public static final int ic_chevron_color_primary = 2131230878;

    public static final int ic_chevron_down_color_primary = 2131230879;

    public static final int ic_chevron_up_color_primary = 2131230881;

    public static final int ic_clear_text = 2131230882;

    public static final int ic_cloud = 2131230884;

    public static final int ic_content_add_circle = 2131230886;

    public static final int ic_content_remove_circle = 2131230887;

    public static final int ic_cross_grey = 2131230888;

    public static final int ic_delete = 2131230889;

    public static final int ic_download = 2131230890;

    public static final int ic_edit = 2131230891;

    public static final int ic_face = 2131230895;

    public static final int ic_fav_icon = 2131230896;

    public static final int ic_fingerprint = 2131230897;

    public static final int ic_flash_off = 2131230898;

    public static final int ic_flash_on = 2131230899;

    public static final int ic_google = 2131230902;

    public static final int ic_image = 2131230904;

    public static final int ic_indeterminate_check_box_filled = 2131230905;

    public static final int ic_info = 2131230906;

    public static final int ic_info_grey = 2131230907;

    public static final int ic_info_white = 2131230908;

    public static final int ic_keyboard_arrow_left = 2131230910;

    public static final int ic_keyboard_arrow_right = 2131230911;

    public static final int ic_list = 2131230916;

    public static final int ic_logo_brivotra_blue = 2131230917;

    public static final int ic_logo_brivotra_white = 2131230918;

    public static final int ic_magnifying_glass_white = 2131230919;

    public static final int ic_magnifyingglass_color_primary = 2131230920;

    public static final int ic_map = 2131230922;

    public static final int ic_menu_24px = 2131230925;

    public static final int ic_microsoft = 2131230926;

    public static final int ic_minus_color_primary = 2131230927;

    public static final int ic_more = 2131230928;

    public static final int ic_more_horizontal = 2131230929;

    public static final int ic_navigation_cancel = 2131230934;

    /**
     * Open in new icon to open some information on another application
     */
    public static final int ic_open_in_new_small = 2131230935;

    public static final int ic_person_white = 2131230937;

    public static final int ic_photo_camera_white = 2131230938;

    public static final int ic_plus_color_primary = 2131230940;

    public static final int ic_qr_code = 2131230941;

    public static final int ic_save = 2131230942;

    public static final int ic_scan = 2131230943;

    public static final int ic_scan_black = 2131230944;

    public static final int ic_sort = 2131230946;

    public static final int ic_sync = 2131230948;

    public static final int ic_timer = 2131230950;

    /**
     * Indicator view for Onboarding views
     */
    public static final int on_boarding_indicator_active = 2131230990;

    public static final int on_boarding_indicator_inactive = 2131230991;

    public static final int open_id_forms_background = 2131230992;

    /**
     * Defines dynamic information layout background
     */
    public static final int shape_background_dynamic_information_layout = 2131230993;

    /**
     * Defines badge background view in grey
     */
    public static final int shape_badge_background_grey = 2131230994;

    /**
     * Circular background for icons on card
     */
    public static final int shape_card_circle_icon_background = 2131230995;

    public static final int shape_card_login = 2131230996;

    public static final int shape_circle = 2131230997;

    public static final int shape_circle_read = 2131231000;

    public static final int shape_circle_unread = 2131231001;

    /**
     * Defines circular background used by icons
     */
    public static final int shape_circle_with_icon = 2131231002;

    /**
     * Text color selector for notification badges
     */
    public static final int shape_notification_badge_text_color_selector = 2131231003;

    /**
     * View background for notification badges
     */
    public static final int shape_notification_circular_badge_primary_on_white = 2131231004;

    public static final int shape_notification_circular_badge_secondary_on_white = 2131231005;

    public static final int shape_notification_pill_badge_primary_on_white = 2131231006;

    public static final int shape_notification_pill_badge_secondary_on_white = 2131231007;

    public static final int shape_outlined_button = 2131231008;

    public static final int shape_rectangle = 2131231009;

    public static final int shape_rectangle_white = 2131231010;

    public static final int shape_rectangle_with_icon = 2131231011;

    /**
     * Background for text views badge
     */
    public static final int shape_text_badge = 2131231020;

    private drawable() {}
  }

  public static final class id {
    public static final int about_app_name = 2131361806;

    public static final int about_recycler = 2131361807;

    public static final int about_recycler_title = 2131361808;

    public static final int about_server_url = 2131361809;

    public static final int about_services_recycler = 2131361810;

    public static final int about_services_recycler_title = 2131361811;

    public static final int about_tab_layout = 2131361812;

    public static final int about_version = 2131361813;

    public static final int about_view_pager = 2131361814;

    public static final int action_loading_to_biometric_confirmation_fragment = 2131361863;

    public static final int action_loading_to_biometric_option_fragment = 2131361864;

    public static final int action_loading_to_sign_in_entry_point_fragment = 2131361865;

    public static final int action_scan_expand_collapse = 2131361871;

    public static final int action_scan_flash_on_off = 2131361872;

    public static final int action_sign_in_entry_point_fragment_to_sign_in_form_fragment = 2131361873;

    public static final int activity_login_balloon_image = 2131361891;

    public static final int activity_login_layout_id = 2131361892;

    public static final int application_preferences_parent_id = 2131361912;

    public static final int biometric_confirmation_button_ok = 2131361925;

    public static final int biometric_confirmation_fragment = 2131361926;

    public static final int biometric_confirmation_icon = 2131361927;

    public static final int biometric_confirmation_message = 2131361928;

    public static final int biometric_confirmation_secondary_message = 2131361929;

    public static final int biometric_option_fragment = 2131361930;

    public static final int bottom_app_bar = 2131361933;

    public static final int bottom_app_bar_content = 2131361934;

    public static final int bottom_app_bar_fab = 2131361935;

    public static final int bottom_app_bar_layout_id = 2131361936;

    public static final int bottom_app_bar_tool_bar = 2131361937;

    public static final int bottom_burger_menu_header = 2131361938;

    public static final int bottom_navigation_drawer_header_initial = 2131361939;

    public static final int bottom_navigation_drawer_header_subtitle = 2131361940;

    public static final int bottom_navigation_drawer_header_title = 2131361941;

    public static final int bottom_navigation_drawer_recycler = 2131361942;

    public static final int bottom_sheet_camera = 2131361943;

    public static final int bottom_sheet_cancel = 2131361944;

    public static final int bottom_sheet_gallery = 2131361945;

    public static final int bottom_sheet_item_layout_icon = 2131361946;

    public static final int bottom_sheet_item_layout_parent = 2131361947;

    public static final int bottom_sheet_item_layout_text = 2131361948;

    public static final int bottom_sheet_title = 2131361949;

    public static final int bottom_sheet_title_layout_parent = 2131361950;

    public static final int bottom_sheet_title_layout_text = 2131361951;

    public static final int btnYes = 2131361961;

    public static final int btn_delete_picture = 2131361962;

    public static final int camera_preview_overlay = 2131361966;

    public static final int brivotra_loading_icon = 2131361975;

    public static final int brivotra_loading_progress_bar = 2131361976;

    public static final int brivotra_loading_text = 2131361977;

    public static final int brivotra_loading_text_secondary = 2131361978;

    public static final int change_password_button = 2131361985;

    public static final int change_password_confirm_password = 2131361986;

    public static final int change_password_edit_confirm_password = 2131361987;

    public static final int change_password_edit_login = 2131361988;

    public static final int change_password_edit_new_password = 2131361989;

    public static final int change_password_edit_old_password = 2131361990;

    public static final int change_password_edit_url = 2131361991;

    public static final int change_password_login = 2131361992;

    public static final int change_password_new_password = 2131361993;

    public static final int change_password_old_password = 2131361994;

    public static final int change_password_parent = 2131361995;

    public static final int change_password_server_url = 2131361996;

    public static final int close_imageview = 2131362010;

    public static final int crossBtn = 2131362023;

    public static final int custom_spinner_textView = 2131362027;

    public static final int debugModeFragment = 2131362032;

    public static final int debug_mode_button_send_file = 2131362033;

    public static final int debug_mode_description = 2131362034;

    public static final int debug_mode_record_option_local_file = 2131362035;

    public static final int debug_mode_record_option_radio_group = 2131362036;

    public static final int debug_mode_record_option_title = 2131362037;

    public static final int debug_mode_switch = 2131362038;

    public static final int debug_mode_title = 2131362039;

    public static final int difficulty_nav_graph = 2131362052;

    public static final int difficulty_nav_host = 2131362053;

    public static final int divider = 2131362061;

    public static final int documents_btn_add = 2131362062;

    public static final int documents_empty_view = 2131362063;

    public static final int documents_recycler = 2131362064;

    public static final int documents_refresh_view = 2131362065;

    public static final int dynamic_form_auto_complete_end_icon = 2131362075;

    public static final int dynamic_form_auto_complete_text_input_layout = 2131362076;

    public static final int dynamic_form_auto_complete_text_view = 2131362077;

    public static final int dynamic_form_button = 2131362078;

    public static final int dynamic_form_button_toggle_group = 2131362079;

    public static final int dynamic_form_date_edit_text = 2131362080;

    public static final int dynamic_form_date_text_input_layout = 2131362081;

    public static final int dynamic_form_detail_linear_layout = 2131362082;

    public static final int dynamic_form_edit_text = 2131362083;

    public static final int dynamic_form_edition_recycler_view = 2131362084;

    public static final int dynamic_form_file = 2131362085;

    public static final int dynamic_form_file_delete_button = 2131362086;

    public static final int dynamic_form_file_field_file_name = 2131362087;

    public static final int dynamic_form_file_field_name = 2131362088;

    public static final int dynamic_form_file_open_button = 2131362089;

    public static final int dynamic_form_layout_spinner = 2131362090;

    public static final int dynamic_form_layout_vertical = 2131362091;

    public static final int dynamic_form_line_division = 2131362092;

    public static final int dynamic_form_searchable_field_auto_complete_text_view = 2131362093;

    public static final int dynamic_form_searchable_field_text_input = 2131362094;

    public static final int dynamic_form_separator_bottom = 2131362095;

    public static final int dynamic_form_separator_center = 2131362096;

    public static final int dynamic_form_separator_top = 2131362097;

    public static final int dynamic_form_spinner = 2131362098;

    public static final int dynamic_form_spinner_hint_text_view = 2131362099;

    public static final int dynamic_form_stepper_edit_text = 2131362100;

    public static final int dynamic_form_stepper_less_button = 2131362101;

    public static final int dynamic_form_stepper_more_button = 2131362102;

    public static final int dynamic_form_stepper_text_input = 2131362103;

    public static final int dynamic_form_switch = 2131362104;

    public static final int dynamic_form_text_division_text = 2131362105;

    public static final int dynamic_form_text_division_text_menu = 2131362106;

    public static final int dynamic_form_text_input_layout = 2131362107;

    public static final int dynamic_form_text_input_layout_end_button = 2131362108;

    public static final int dynamic_form_time_edit_text = 2131362109;

    public static final int dynamic_form_time_text_input_layout = 2131362110;

    public static final int dynamic_information_bottom_divider = 2131362111;

    public static final int dynamic_information_key = 2131362112;

    public static final int dynamic_information_value = 2131362113;

    public static final int dynamic_informations_content = 2131362114;

    public static final int dynamic_informations_layout = 2131362115;

    public static final int empty_icon = 2131362123;

    public static final int empty_text = 2131362124;

    public static final int empty_text_secondary = 2131362125;

    public static final int entity_document_empty_icon = 2131362130;

    public static final int entity_document_layout = 2131362131;

    public static final int entity_header_icon_layout = 2131362132;

    public static final int entity_header_image_icon = 2131362133;

    public static final int entity_header_line = 2131362134;

    public static final int entity_header_right_button_icon = 2131362135;

    public static final int entity_header_right_button_layout = 2131362136;

    public static final int entity_header_right_button_text = 2131362137;

    public static final int entity_header_second_line = 2131362138;

    public static final int entity_header_second_line_badges_layout = 2131362139;

    public static final int entity_header_text_view_icon = 2131362140;

    public static final int entity_header_third_line = 2131362141;

    public static final int entity_header_title = 2131362142;

    public static final int expandable_content = 2131362146;

    public static final int expandable_content_layout = 2131362147;

    public static final int expandable_content_name = 2131362148;

    public static final int faceIv = 2131362175;

    public static final int file_item_date = 2131362183;

    public static final int file_item_image = 2131362184;

    public static final int file_item_more = 2131362185;

    public static final int file_item_progress = 2131362186;

    public static final int file_item_second_line = 2131362187;

    public static final int file_item_state = 2131362188;

    public static final int file_item_title = 2131362189;

    public static final int file_item_type = 2131362190;

    public static final int fingerPrintIv = 2131362195;

    public static final int footer_about = 2131362204;

    public static final int footer_difficulty = 2131362205;

    public static final int footer_logout = 2131362206;

    public static final int footer_settings = 2131362207;

    public static final int fragment_login_entry_point_constraint_layout_content_id = 2131362216;

    public static final int fragment_login_entry_point_form = 2131362217;

    public static final int fragment_login_entry_point_scroll_view = 2131362218;

    public static final int fragment_map_map_view = 2131362219;

    public static final int fragment_open_id_connect_form = 2131362220;

    public static final int fragment_open_id_connect_scroll_view = 2131362221;

    public static final int guideline_end = 2131362236;

    public static final int guideline_start = 2131362237;

    public static final int header_home_label = 2131362238;

    public static final int header_user_initial = 2131362240;

    public static final int header_user_name = 2131362241;

    public static final int init_app_app_name = 2131362259;

    public static final int init_app_loading_fragment = 2131362260;

    public static final int init_app_nav_graph = 2131362261;

    public static final int init_app_nav_host = 2131362262;

    public static final int init_app_parent = 2131362263;

    public static final int init_app_progress_bar = 2131362264;

    public static final int init_app_title = 2131362265;

    public static final int it_camera = 2131362268;

    public static final int it_cancel = 2131362269;

    public static final int it_gallery = 2131362270;

    public static final int login_entry_point_bottom_text = 2131362287;

    public static final int login_entry_point_edit_server_url = 2131362288;

    public static final int login_entry_point_form_header = 2131362289;

    public static final int login_entry_point_login_button = 2131362290;

    public static final int login_entry_point_or_divider = 2131362291;

    public static final int login_entry_point_scan_server_url_button = 2131362292;

    public static final int login_entry_point_text_input_server_url = 2131362293;

    public static final int login_header_application = 2131362294;

    public static final int login_header_icon = 2131362295;

    public static final int login_header_product = 2131362296;

    public static final int lost_password_button = 2131362297;

    public static final int lost_password_email_edit = 2131362298;

    public static final int lost_password_login = 2131362299;

    public static final int lost_password_login_edit = 2131362300;

    public static final int lost_password_mail = 2131362301;

    public static final int lost_password_url = 2131362302;

    public static final int lost_password_url_edit = 2131362303;

    public static final int map_marker_button_detail = 2131362307;

    public static final int map_marker_localization = 2131362308;

    public static final int map_marker_title = 2131362309;

    public static final int menu_delete = 2131362332;

    public static final int menu_search_item_erase = 2131362333;

    public static final int menu_search_item_search = 2131362334;

    public static final int onBoardingActionButton = 2131362390;

    public static final int onBoardingIndicators = 2131362391;

    public static final int onBoardingViewPager = 2131362392;

    public static final int on_boarding_item_description = 2131362395;

    public static final int on_boarding_item_image = 2131362396;

    public static final int on_boarding_item_title = 2131362397;

    public static final int percentEndGuideline88 = 2131362412;

    public static final int percentGuideline12 = 2131362413;

    public static final int picture_layout = 2131362414;

    public static final int preview = 2131362418;

    public static final int privacy_policy_title = 2131362419;

    public static final int privacy_policy_url = 2131362420;

    public static final int qlc_empty_view_root_id = 2131362423;

    public static final int qlc_image_button_id = 2131362424;

    public static final int qlc_text_button_id = 2131362425;

    public static final int qlc_transparent_divider_layout_id = 2131362426;

    public static final int zenrarel_app_bottom_space = 2131362427;

    public static final int zenrarel_app_name = 2131362428;

    public static final int zenrarel_app_top_space = 2131362429;

    public static final int scan_automatic_scan_switch = 2131362447;

    public static final int scan_button_scan = 2131362448;

    public static final int scan_camera_preview_graphic_overlay = 2131362449;

    public static final int search_list_item_empty_view = 2131362462;

    public static final int search_list_item_recycler_view = 2131362463;

    public static final int section = 2131362468;

    public static final int section_with_button_button = 2131362469;

    public static final int section_with_button_section = 2131362470;

    public static final int settings_advanced_button_change_password = 2131362480;

    public static final int settings_advanced_button_remove_documents = 2131362481;

    public static final int settings_advanced_linear_layout = 2131362482;

    public static final int settings_advanced_title = 2131362483;

    public static final int settings_application_linear_layout = 2131362484;

    public static final int settings_application_title = 2131362485;

    public static final int settings_biometric_enabled = 2131362486;

    public static final int settings_btn_save = 2131362487;

    public static final int settings_check = 2131362488;

    public static final int settings_label = 2131362489;

    public static final int settings_parent = 2131362490;

    public static final int settings_scroll = 2131362491;

    public static final int sign_in_button_difficulty = 2131362498;

    public static final int sign_in_entry_point_button_difficulty = 2131362499;

    public static final int sign_in_entry_point_fragment = 2131362500;

    public static final int sign_in_form_fragment = 2131362501;

    public static final int single_line_list_item_content_layout = 2131362503;

    public static final int single_line_list_item_divider_bottom = 2131362504;

    public static final int single_line_list_item_divider_top = 2131362505;

    public static final int single_line_list_item_right_icon = 2131362506;

    public static final int single_line_list_item_round_icon = 2131362507;

    public static final int single_line_list_item_small_icon = 2131362508;

    public static final int single_line_list_item_text = 2131362509;

    public static final int social_login_apple_sign_in_button = 2131362519;

    public static final int social_login_bottom_text = 2131362520;

    public static final int social_login_form_header = 2131362521;

    public static final int social_login_google_sign_in_button = 2131362522;

    public static final int social_login_lost_password_button = 2131362523;

    public static final int social_login_microsoft_sign_in_button = 2131362524;

    public static final int social_login_on_premise_edit_password = 2131362525;

    public static final int social_login_on_premise_edit_user = 2131362526;

    public static final int social_login_on_premise_login_button = 2131362527;

    public static final int social_login_on_premise_text_input_password = 2131362528;

    public static final int social_login_on_premise_text_input_user = 2131362529;

    public static final int social_login_or_divider = 2131362530;

    public static final int social_login_passport_sign_in_button = 2131362531;

    public static final int static_overlay_container = 2131362551;

    public static final int tab_numb_item = 2131362559;

    public static final int tab_word = 2131362560;

    public static final int three_line_list_item_badges_layout = 2131362596;

    public static final int three_line_list_item_button_more = 2131362597;

    public static final int three_line_list_item_content = 2131362598;

    public static final int three_line_list_item_first_badge = 2131362599;

    public static final int three_line_list_item_icon = 2131362600;

    public static final int three_line_list_item_icons_layout = 2131362601;

    public static final int three_line_list_item_second_badge = 2131362602;

    public static final int three_line_list_item_text_view_icon = 2131362603;

    public static final int three_line_list_item_third_badge = 2131362604;

    public static final int three_line_list_item_title = 2131362605;

    public static final int tool_about = 2131362611;

    public static final int tool_change_password = 2131362618;

    public static final int tool_difficulty = 2131362619;

    public static final int tool_dynamic_informations = 2131362620;

    public static final int tool_lost_password = 2131362621;

    public static final int tool_scan = 2131362622;

    public static final int tool_search_list_item = 2131362623;

    public static final int tool_settings = 2131362625;

    public static final int tvHeading = 2131362637;

    public static final int tvNotNow = 2131362638;

    public static final int tv_choose_picture = 2131362639;

    public static final int two_line_list_item_button_more = 2131362640;

    public static final int two_line_list_item_content = 2131362641;

    public static final int two_line_list_item_icon = 2131362642;

    public static final int two_line_list_item_icons_layout = 2131362643;

    public static final int two_line_list_item_text_view_icon = 2131362644;

    public static final int two_line_list_item_title = 2131362645;

    public static final int view2 = 2131362652;

    public static final int view_pager_navigation_counter_text_view = 2131362654;

    public static final int view_pager_navigation_next_button = 2131362655;

    public static final int view_pager_navigation_previous_button = 2131362656;

    private id() {}
  }

  public static final class layout {
    public static final int activity_about = 2131558428;

    public static final int activity_change_password = 2131558432;

    public static final int activity_difficulty = 2131558433;

    public static final int activity_dynamic_informations_recycler = 2131558434;

    public static final int activity_init = 2131558437;

    public static final int activity_lost_password = 2131558438;

    public static final int activity_on_boarding = 2131558440;

    public static final int activity_scan = 2131558441;

    public static final int activity_search_list_item = 2131558442;

    public static final int activity_settings = 2131558444;

    public static final int bottom_app_bar_layout = 2131558446;

    public static final int bottom_sheet_item_layout = 2131558447;

    public static final int bottom_sheet_select_source = 2131558448;

    public static final int bottom_sheet_title_layout = 2131558449;

    public static final int burger_layout = 2131558452;

    public static final int camera_preview_overlay = 2131558453;

    public static final int brivotra_loading_layout = 2131558454;

    public static final int cgd_material_outlined_button = 2131558457;

    public static final int drawer_footer_with_settings = 2131558476;

    public static final int drawer_header = 2131558477;

    public static final int dynamic_form_auto_complete = 2131558478;

    public static final int dynamic_form_button = 2131558479;

    public static final int dynamic_form_button_toggle_group = 2131558480;

    public static final int dynamic_form_date_layout = 2131558481;

    public static final int dynamic_form_detail_layout = 2131558482;

    public static final int dynamic_form_edition_layout = 2131558483;

    public static final int dynamic_form_file_field = 2131558484;

    public static final int dynamic_form_line_division = 2131558485;

    public static final int dynamic_form_searchable_field_layout = 2131558486;

    public static final int dynamic_form_separator = 2131558487;

    public static final int dynamic_form_spinner = 2131558488;

    public static final int dynamic_form_stepper_input = 2131558489;

    public static final int dynamic_form_switch = 2131558490;

    public static final int dynamic_form_text_division = 2131558491;

    public static final int dynamic_form_text_input_layout = 2131558492;

    public static final int dynamic_form_time_layout = 2131558493;

    public static final int dynamic_information_item_layout = 2131558494;

    public static final int dynamic_informations_layout_vertical = 2131558495;

    public static final int files_layout = 2131558496;

    public static final int fragment_about_librairies = 2131558498;

    public static final int fragment_about_services = 2131558499;

    public static final int fragment_biometric_confirmation = 2131558501;

    public static final int fragment_biometric_option = 2131558502;

    public static final int fragment_debug_mode = 2131558503;

    public static final int fragment_entity_document = 2131558504;

    public static final int fragment_entity_document_fragment_match_parent = 2131558505;

    public static final int fragment_init_app = 2131558508;

    public static final int fragment_sign_in = 2131558510;

    public static final int fragment_sign_in_entry_point = 2131558511;

    public static final int information_section_layout = 2131558515;

    public static final int informations_header = 2131558516;

    public static final int item_container_boarding = 2131558518;

    public static final int item_file = 2131558522;

    public static final int item_setting = 2131558523;

    public static final int login_header = 2131558524;

    public static final int product_name_layout = 2131558574;

    public static final int qlc_divider_layout = 2131558575;

    public static final int qlc_empty_view = 2131558576;

    public static final int qlc_expandable_content = 2131558577;

    public static final int qlc_image_button = 2131558578;

    public static final int qlc_map_fragment = 2131558579;

    public static final int qlc_map_marker_layout = 2131558580;

    public static final int qlc_spinner_list_item = 2131558581;

    public static final int qlc_spinner_text_view = 2131558582;

    public static final int qlc_text_button = 2131558583;

    public static final int qlc_transparent_divider_layout = 2131558584;

    public static final int zenrarel_app = 2131558585;

    public static final int section_layout = 2131558586;

    public static final int section_with_button_layout = 2131558587;

    public static final int sign_in_background_layout = 2131558592;

    public static final int sign_in_entry_point_form = 2131558593;

    public static final int sign_in_form = 2131558594;

    public static final int single_line_list_item = 2131558595;

    public static final int tab_custom_view = 2131558597;

    public static final int tab_custom_view_scrollable = 2131558598;

    public static final int three_line_list_item = 2131558614;

    public static final int tool_bar = 2131558615;

    public static final int two_line_list_item = 2131558616;

    public static final int view_pager_navigation_layout = 2131558617;

    private layout() {}
  }

  public static final class menu {
    public static final int menu_file = 2131623939;

    public static final int menu_scan = 2131623941;

    public static final int menu_search_list_item = 2131623942;

    public static final int menu_selection_source = 2131623943;

    private menu() {}
  }

  public static final class mipmap {
    public static final int brivotra_app_icon = 2131689472;

    public static final int brivotra_app_icon_hdpi = 2131689473;

    public static final int brivotra_app_icon_mdpi = 2131689474;

    public static final int brivotra_app_icon_xhdpi = 2131689475;

    public static final int brivotra_app_icon_xxhdpi = 2131689476;

    public static final int brivotra_app_icon_xxxhdpi = 2131689477;

    private mipmap() {}
  }

  public static final class navigation {
    public static final int difficulty_nav_graph = 2131755008;

    public static final int init_app_nav_graph = 2131755009;

    private navigation() {}
  }

  public static final class string {
    public static final int about = 2131951643;

    public static final int access_token_not_found = 2131951644;

    public static final int add = 2131951645;

    public static final int advanced_settings = 2131951647;

    public static final int alert = 2131951648;

    public static final int alert_confirmation_title = 2131951649;

    public static final int all_plural = 2131951650;

    public static final int all_plural_fem = 2131951651;

    public static final int application_settings = 2131951655;

    public static final int article = 2131951657;

    public static final int articles = 2131951658;

    public static final int assigned_to = 2131951659;

    public static final int assigned_to_fem = 2131951660;

    public static final int at = 2131951661;

    public static final int automatic_scan = 2131951662;

    public static final int bad_url_format = 2131951663;

    public static final int bad_user_or_password = 2131951664;

    public static final int biometric_available = 2131951665;

    public static final int biometric_not_associated = 2131951666;

    public static final int biometric_secondary_message = 2131951669;

    public static final int biometric_unavailable = 2131951670;

    public static final int biometric_unlock_disabled = 2131951671;

    public static final int biometric_unlock_enabled = 2131951672;

    public static final int business_error = 2131951675;

    public static final int call = 2131951676;

    public static final int camera = 2131951684;

    public static final int cancel = 2131951685;

    public static final int cant_open_app = 2131951686;

    public static final int capture_picture = 2131951687;

    public static final int brivotra = 2131951689;

    public static final int change_password = 2131951691;

    public static final int change_password_send = 2131951692;

    public static final int changed_password = 2131951693;

    public static final int clear_documents_cache = 2131951698;

    public static final int close = 2131951700;

    public static final int close_drawer = 2131951701;

    public static final int code = 2131951702;

    public static final int confirm_continue = 2131951726;

    public static final int confirm_updates_validation = 2131951730;

    public static final int connect = 2131951731;

    public static final int contact = 2131951732;

    public static final int continue_with_apple = 2131951733;

    public static final int continue_with_brivotra = 2131951734;

    public static final int continue_with_google = 2131951735;

    public static final int continue_with_microsoft = 2131951736;

    public static final int creation = 2131951739;

    public static final int creation_date = 2131951740;

    public static final int date = 2131951742;

    public static final int debug_mode_info = 2131951743;

    public static final int debug_mode_permission_rationale_message = 2131951744;

    public static final int debug_recording_mode = 2131951745;

    public static final int debugging = 2131951746;

    public static final int debugging_mode = 2131951747;

    public static final int debugging_mode_enabled = 2131951748;

    public static final int delete = 2131951751;

    public static final int department_allocations = 2131951752;

    public static final int department_allocations_app_name = 2131951753;

    public static final int description = 2131951755;

    public static final int detail = 2131951756;

    public static final int disabled = 2131951757;

    public static final int do_not_save = 2131951758;

    public static final int do_you_want_to_use_biometric_app_access = 2131951759;

    public static final int documents = 2131951761;

    public static final int documents_cache_cleared = 2131951762;

    public static final int enable_to_access_log_file = 2131951763;

    public static final int end = 2131951764;

    public static final int equipment = 2131951767;

    public static final int equipment_code = 2131951768;

    public static final int equipment_list = 2131951769;

    public static final int erase = 2131951770;

    public static final int error = 2131951771;

    public static final int error_during_web_service_call = 2131951772;

    public static final int error_while_loading_file = 2131951774;

    public static final int expense_validation_app_name = 2131951777;

    public static final int expenses_reports_app_name = 2131951778;

    public static final int expired_access_token = 2131951779;

    public static final int expired_control_key = 2131951780;

    public static final int expired_refresh_token = 2131951781;

    public static final int failure = 2131951788;

    public static final int feature_not_available_in_this_version = 2131951792;

    public static final int field_required = 2131951793;

    public static final int file_not_found = 2131951794;

    public static final int first_name = 2131951806;

    public static final int flash = 2131951807;

    public static final int fleet = 2131951808;

    public static final int fleet_app_name = 2131951809;

    public static final int fleet_inventory_app_name = 2131951810;

    public static final int form_changepassword_field_confirmpassword_label = 2131951811;

    public static final int from_date = 2131951812;

    public static final int gallery = 2131951813;

    public static final int indicators_app_name = 2131951825;

    public static final int informations = 2131951826;

    public static final int internal_error_during_web_service_call = 2131951828;

    public static final int invalid_access_token = 2131951829;

    public static final int invalid_control_key = 2131951830;

    public static final int invalid_password_confirmation = 2131951831;

    public static final int invalid_refresh_token = 2131951832;

    public static final int invalid_request = 2131951833;

    public static final int inventory_number = 2131951834;

    public static final int jobs_app_name = 2131951836;

    public static final int label = 2131951837;

    public static final int late = 2131951838;

    public static final int ldap_error = 2131951839;

    public static final int libraries = 2131951840;

    public static final int list = 2131951841;

    public static final int loading = 2131951842;

    public static final int localization = 2131951843;

    public static final int locate = 2131951844;

    public static final int login = 2131951846;

    public static final int logout = 2131951847;

    public static final int lost_password = 2131951848;

    public static final int mail = 2131951849;

    public static final int manager = 2131951850;

    public static final int map = 2131951851;

    public static final int max_version = 2131951872;

    public static final int message = 2131951873;

    public static final int message_number = 2131951874;

    public static final int method = 2131951875;

    public static final int min_version = 2131951876;

    public static final int modify = 2131951877;

    public static final int more = 2131951878;

    public static final int more_details = 2131951879;

    public static final int name = 2131951915;

    public static final int nature = 2131951916;

    public static final int network_error = 2131951920;

    public static final int new_ = 2131951921;

    public static final int new_password = 2131951922;

    public static final int next = 2131951924;

    public static final int no = 2131951925;

    public static final int no_attached_document = 2131951926;

    public static final int no_available_document = 2131951927;

    public static final int no_document = 2131951929;

    public static final int no_equipment = 2131951930;

    public static final int no_parameters_received_for_action = 2131951933;

    public static final int no_value = 2131951934;

    public static final int not_now = 2131951935;

    public static final int number_elements_selected = 2131951936;

    public static final int number_prefix = 2131951938;

    public static final int ok = 2131951942;

    public static final int one_account_allowed = 2131951945;

    public static final int one_element_selected = 2131951946;

    public static final int open_drawer = 2131951947;

    public static final int opening_of_file = 2131951948;

    public static final int or = 2131951949;

    public static final int parameter_required_for_action = 2131951950;

    public static final int password = 2131951951;

    public static final int password_already_used = 2131951952;

    public static final int permission_authorization_from_parameter = 2131951959;

    public static final int phone = 2131951960;

    public static final int preferences = 2131951962;

    public static final int previous = 2131951963;

    public static final int privacy_policy = 2131951964;

    public static final int quantity = 2131951966;

    public static final int quantity_unit_label = 2131951967;

    public static final int quantity_unit_value = 2131951968;

    public static final int query_result = 2131951969;

    public static final int record_local = 2131951971;

    public static final int reference = 2131951972;

    public static final int requisitions = 2131951979;

    public static final int requisitions_app_name = 2131951980;

    public static final int save = 2131951988;

    public static final int save_and_create = 2131951989;

    public static final int scan = 2131951990;

    public static final int scan_server_url = 2131951991;

    public static final int search = 2131951993;

    public static final int see = 2131951995;

    public static final int see_less = 2131951996;

    public static final int see_more = 2131951997;

    public static final int select_all = 2131951998;

    public static final int select_an_image = 2131951999;

    public static final int select_picture = 2131952000;

    public static final int selection = 2131952001;

    public static final int send = 2131952002;

    public static final int send_by_mail = 2131952003;

    public static final int send_file = 2131952004;

    public static final int serial_number = 2131952005;

    public static final int server_choice = 2131952006;

    public static final int server_url = 2131952007;

    public static final int services = 2131952008;

    public static final int share = 2131952009;

    public static final int signatures = 2131952010;

    public static final int signatures_app_name = 2131952011;

    public static final int sort_by = 2131952012;

    public static final int source_selection = 2131952013;

    public static final int start = 2131952014;

    public static final int state = 2131952016;

    public static final int step_value = 2131952018;

    public static final int stock_inventories_app_name = 2131952019;

    public static final int stock_issues_app_name = 2131952020;

    public static final int stored_procedure = 2131952021;

    public static final int success_update_password = 2131952026;

    public static final int summary = 2131952027;

    public static final int tasks_app_name = 2131952028;

    public static final int technical_error = 2131952031;

    public static final int till_date = 2131952032;

    public static final int to_come_up = 2131952034;

    public static final int today = 2131952035;

    public static final int type = 2131952036;

    public static final int unchecked_server_identity = 2131952038;

    public static final int undefined_crypt_key = 2131952039;

    public static final int unit = 2131952040;

    public static final int unknown_action = 2131952041;

    public static final int unknown_application = 2131952042;

    public static final int unknown_error_during_web_service_call = 2131952043;

    public static final int unlock_with_biometric = 2131952044;

    public static final int url = 2131952045;

    public static final int used_libraries_list = 2131952053;

    public static final int used_services_list = 2131952054;

    public static final int user = 2131952055;

    public static final int validate = 2131952057;

    public static final int version_prefix = 2131952059;

    public static final int warning = 2131952060;

    public static final int webservice_invalid_version_server_higher = 2131952061;

    public static final int webservice_invalid_version_server_lower = 2131952062;

    public static final int xrp_ultimate = 2131952064;

    public static final int yes = 2131952065;

    public static final int you_have_difficulty = 2131952066;

    public static final int you_will_find_your_document = 2131952070;

    private string() {}
  }

  public static final class style {
    public static final int CgdAvatarTextStyle = 2132017388;

    public static final int CgdExtendedFloatingActionButtonPrimary = 2132017391;

    public static final int CgdFloatingActionButtonPrimaryOverlay = 2132017392;

    public static final int PoppinsBlack = 2132017420;

    public static final int PoppinsSemiBold = 2132017421;

    public static final int PoppinsSemiBold11 = 2132017422;

    public static final int PoppinsSemiBold20 = 2132017423;

    public static final int QlcFloatingButton = 2132017425;

    /**
     * Floating action button style for edit mode
     */
    public static final int QlcFloatingButtonEdit = 2132017426;

    public static final int QlcFloatingButtonPicture = 2132017427;

    public static final int QlcFloatingButtonScan = 2132017428;

    public static final int QlcItemTitle = 2132017429;

    public static final int QlcMoreButtonStyle = 2132017432;

    /**
     * Text style for one line list item view
     */
    public static final int QlcSingleLine = 2132017433;

    public static final int cardTitleStyle = 2132017907;

    public static final int brivotraBlueBadge = 2132017914;

    public static final int brivotraGreyBadge = 2132017920;

    public static final int brivotraNotiticationBadge = 2132017925;

    public static final int brivotraRedBadge = 2132017932;

    public static final int brivotraSuccessBadge = 2132017944;

    public static final int brivotraTextInputArea = 2132017947;

    public static final int brivotraWarmBadge = 2132017948;

    public static final int menuItemTextStyle_AppTheme = 2132017950;

    private style() {}
  }

  public static final class xml {
    public static final int app_restrictions = 2132148224;

    public static final int authenticator = 2132148225;

    public static final int provider_paths = 2132148227;

    private xml() {}
  }
}
