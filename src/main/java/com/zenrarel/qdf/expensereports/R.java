package com.zenrarel.qdf.expensereports;

public final class R {
  private R() {}

  public static final class drawable {
    public static final int ic_bank_white = 2131230856;
    public static final int ic_building_white = 2131230858;
    public static final int ic_bus_white = 2131230860;
    public static final int ic_call_white = 2131230868;
    public static final int ic_car_leasing_white = 2131230870;
    public static final int ic_car_white = 2131230871;
    public static final int ic_chevron_left_color_primary = 2131230880;
    public static final int ic_coffee_white = 2131230885;
    public static final int ic_edit = 2131230891;
    public static final int ic_edit_white = 2131230892;
    public static final int ic_euro_grey = 2131230893;
    public static final int ic_euro_white = 2131230894;
    public static final int ic_gas_white = 2131230900;
    public static final int ic_gift_white = 2131230901;
    public static final int ic_hotel_white = 2131230903;
    public static final int ic_launcher_background = 2131230914;
    public static final int ic_laundry_white = 2131230915;
    public static final int ic_mail_white = 2131230921;
    public static final int ic_map_white = 2131230923;
    public static final int ic_meal_white = 2131230924;
    public static final int ic_parking_white = 2131230936;
    public static final int ic_plane_white = 2131230939;
    public static final int ic_send_action_color = 2131230945;
    public static final int ic_subway_white = 2131230947;
    public static final int ic_taxi_white = 2131230949;
    public static final int ic_train_white = 2131230951;
    public static final int ic_tram_white = 2131230952;
    public static final int ic_various_white = 2131230953;
    public static final int ocr_loading = 2131230989;
    public static final int text_color_selector_category = 2131231023;

    private drawable() {}
  }

  public static final class id {
    public static final int activity_add_expense_btn_validate = 2131361876;

    public static final int activity_add_expense_frame_layout_form = 2131361877;

    public static final int activity_add_expense_frame_layout_picture_zone = 2131361878;

    public static final int activity_add_expense_report_btn_validate = 2131361879;

    public static final int activity_add_expense_report_frame_layout_form = 2131361880;

    public static final int activity_add_guest_layout_view = 2131361881;

    public static final int activity_expense_detail_or_edition_btn_next = 2131361883;

    public static final int activity_expense_detail_or_edition_btn_validate = 2131361884;

    public static final int activity_expense_detail_or_edition_frame_guest_form = 2131361885;

    public static final int activity_expense_detail_or_edition_frame_layout_form = 2131361886;

    public static final int activity_expense_detail_or_edition_frame_layout_picture_zone = 2131361887;

    public static final int activity_expense_detail_or_edition_layout_fragments = 2131361888;

    public static final int activity_expense_report_edition_btn_validate = 2131361889;

    public static final int activity_expense_report_edition_frame_layout_form = 2131361890;

    public static final int activity_submit_frame_layout = 2131361893;

    public static final int add_expense_layout_id = 2131361895;

    public static final int add_expense_report_layout_id = 2131361896;

    public static final int add_guest_add_button = 2131361897;

    public static final int add_guest_layout_form = 2131361898;

    public static final int category_divider_bottom = 2131361969;

    public static final int category_divider_top = 2131361970;

    public static final int category_layout = 2131361971;

    public static final int category_left_icon = 2131361972;

    public static final int category_name = 2131361973;

    public static final int category_right_icon = 2131361974;

    public static final int entity_item_third_line = 2131362143;

    public static final int expense_delete = 2131362150;

    public static final int expense_description = 2131362151;

    public static final int expense_detail_or_edition_layout_id = 2131362152;

    public static final int expense_divider_bottom = 2131362153;

    public static final int expense_divider_top = 2131362154;

    public static final int expense_edit = 2131362155;

    public static final int expense_expense = 2131362156;

    public static final int expense_first_label = 2131362157;

    public static final int expense_guest_edition_recycler = 2131362158;

    public static final int expense_icon = 2131362159;

    public static final int expense_item_second_line = 2131362160;

    public static final int expense_other = 2131362161;

    public static final int expense_reference = 2131362162;

    public static final int expense_report_detail_edit = 2131362163;

    public static final int expense_report_detail_submit = 2131362164;

    public static final int expense_report_edition_layout = 2131362165;

    public static final int expense_second_label = 2131362166;

    public static final int expense_selected_icon = 2131362167;

    public static final int expense_status = 2131362168;

    public static final int expense_submit = 2131362169;

    public static final int expense_submittable_add_remove_button = 2131362170;

    public static final int expense_submittable_divider_bottom = 2131362171;

    public static final int expense_submittable_divider_top = 2131362172;

    public static final int expense_submittable_item_expense_layout = 2131362173;

    public static final int expense_third_label = 2131362174;

    public static final int fgt_expenses_list_empty = 2131362177;

    public static final int fgt_expenses_list_recycler = 2131362178;

    public static final int fgt_expenses_list_swipe_refresh = 2131362179;

    public static final int fgt_expenses_list_title = 2131362180;

    public static final int fgt_main_expenses_tab_layout = 2131362181;

    public static final int fgt_main_expenses_view_pager = 2131362182;

    public static final int fragment_add_expense_form_layout_recyclers = 2131362209;

    public static final int fragment_add_expense_form_list_empty = 2131362210;

    public static final int fragment_add_expense_form_list_title = 2131362211;

    public static final int fragment_add_expense_form_parent_layout = 2131362212;

    public static final int fragment_add_expense_form_recycler_categories = 2131362213;

    public static final int fragment_add_expense_form_recycler_parent_categories = 2131362214;

    public static final int fragment_submit_expense_recycler = 2131362222;

    public static final int frame_layout_child_categories = 2131362223;

    public static final int frame_layout_parent_categories = 2131362224;

    public static final int guest_delete = 2131362234;

    public static final int main_fragment = 2131362305;

    public static final int main_selection = 2131362306;

    public static final int select_expense_report_btn_new_expense = 2131362472;

    public static final int select_expense_report_btn_validate = 2131362473;

    public static final int select_expense_report_buttons_layout = 2131362474;

    public static final int select_expense_report_layout = 2131362475;

    public static final int select_expense_report_recycler = 2131362476;

    public static final int settigns_enable_ocr_switch = 2131362479;

    public static final int submit_expense_report_layout = 2131362556;

    public static final int tool_activity_add_expense = 2131362612;

    public static final int tool_activity_add_expense_report = 2131362613;

    public static final int tool_activity_expense_detail_or_edition = 2131362614;

    public static final int tool_activity_expense_report_edition = 2131362615;

    public static final int tool_activity_submit = 2131362616;

    public static final int tool_add_guest = 2131362617;

    public static final int tool_select_expense_report = 2131362624;

    private id() {}
  }

  public static final class layout {
    public static final int activity_add_expense = 2131558429;

    public static final int activity_add_expense_report = 2131558430;

    public static final int activity_add_guest = 2131558431;

    public static final int activity_expense_detail_or_edition = 2131558435;

    public static final int activity_expense_report_edition = 2131558436;

    public static final int activity_main = 2131558439;

    public static final int activity_select_expense_report = 2131558443;

    public static final int activity_submit_expense = 2131558445;

    public static final int fragment_add_expense_form = 2131558500;

    public static final int fragment_expense_guest_edition = 2131558506;

    public static final int fragment_expenses_list = 2131558507;

    public static final int fragment_main_expenses_list = 2131558509;

    public static final int fragment_submit_expense = 2131558512;

    public static final int item_category = 2131558517;

    public static final int item_expense = 2131558519;

    public static final int item_expense_selectable = 2131558520;

    public static final int item_expense_submittable = 2131558521;

    public static final int settings_layout = 2131558591;

    private layout() {}
  }

  public static final class menu {
    public static final int main_activity_menu = 2131623936;

    public static final int menu_expense = 2131623937;

    public static final int menu_expense_report_detail = 2131623938;

    public static final int menu_guest = 2131623940;

    private menu() {}
  }

  public static final class mipmap {
    public static final int ic_launcher = 2131689478;

    public static final int ic_launcher_foreground = 2131689479;

    public static final int ic_launcher_round = 2131689480;

    private mipmap() {}
  }

  public static final class string {
    public static final int add_participant_title = 2131951646;

    public static final int app_name = 2131951653;

    public static final int arrival_city = 2131951656;

    public static final int categories = 2131951688;

    public static final int cgr_a = 2131951690;

    public static final int com_google_firebase_crashlytics_mapping_file_id = 2131951703;

    public static final int comment = 2131951704;

    public static final int company = 2131951723;

    public static final int compatible_expense_plural = 2131951724;

    public static final int complement = 2131951725;

    public static final int confirm_delete_expense = 2131951727;

    public static final int confirm_delete_selected_expenses = 2131951728;

    public static final int cost_center = 2131951738;

    public static final int currency = 2131951741;

    public static final int default_web_client_id = 2131951750;

    public static final int departure_city = 2131951754;

    public static final int document_analyse = 2131951760;

    public static final int end_date = 2131951765;

    public static final int entitled = 2131951766;

    public static final int expense = 2131951775;

    public static final int expense_report_choice = 2131951776;

    public static final int external = 2131951783;

    public static final int firebase_database_url = 2131951805;

    public static final int gcm_defaultSenderId = 2131951814;

    public static final int google_api_key = 2131951818;

    public static final int google_app_id = 2131951819;

    public static final int google_crash_reporting_api_key = 2131951820;

    public static final int google_storage_bucket = 2131951821;

    public static final int guests_list = 2131951822;

    public static final int internal = 2131951827;

    public static final int location = 2131951845;

    public static final int nature_title = 2131951917;

    public static final int new_report = 2131951923;

    public static final int next = 2131951924;

    public static final int no_category = 2131951928;

    public static final int no_expense = 2131951931;

    public static final int no_expense_reports = 2131951932;

    public static final int number_expense = 2131951937;

    public static final int object = 2131951939;

    public static final int ocr_disabled = 2131951940;

    public static final int ocr_enabled = 2131951941;

    public static final int on_going = 2131951943;

    public static final int on_going_expenses_list = 2131951944;

    public static final int period = 2131951958;

    public static final int please_wait = 2131951961;

    public static final int project_id = 2131951965;

    public static final int re_add = 2131951970;

    public static final int refunded_expense_reports_list = 2131951973;

    public static final int refunded_plural_fem = 2131951974;

    public static final int refuse_code = 2131951975;

    public static final int refuse_reason = 2131951976;

    public static final int refused_expenses_list = 2131951977;

    public static final int refused_plural_fem = 2131951978;

    public static final int result_added_expense = 2131951981;

    public static final int result_added_participant = 2131951982;

    public static final int result_deleted_expense = 2131951983;

    public static final int result_deleted_expenses = 2131951984;

    public static final int result_deleted_participant = 2131951985;

    public static final int result_save_done = 2131951986;

    public static final int result_submission_done = 2131951987;

    public static final int start_date = 2131952015;

    public static final int submission = 2131952022;

    public static final int submit = 2131952023;

    public static final int submitted_expense_reports_list = 2131952024;

    public static final int submitted_plural_fem = 2131952025;

    public static final int tax_amount_rate = 2131952029;

    public static final int tax_inclusive_amount = 2131952030;

    public static final int title = 2131952033;

    public static final int typology = 2131952037;

    public static final int using_ocr = 2131952056;

    public static final int vehicle = 2131952058;

    public static final int withdraw = 2131952063;

    public static final int you_will_find_categories = 2131952067;

    public static final int you_will_find_expenses = 2131952068;

    public static final int you_will_find_expenses_reports = 2131952069;

    private string() {}
  }

  public static final class xml {
    public static final int provider_paths = 2132148227;

    private xml() {}
  }
}
