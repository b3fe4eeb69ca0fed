/*
 * Holds the string names recorded for analytics events, for the parameters sent with them and for
 * the values of those parameters. The constants are grouped by prefix into the main list, report
 * submission and the detail view. Because the strings are what gets recorded, changing one changes
 * the event or value name that is logged, while renaming a constant alone does not.
 */
package com.zenrarel.qdf.expensereports

/**
 * All event/key used for analytics
 */
object ExpenseReportsAnalytics {

    const val MAIN_TAB_SELECTED = "main_tab_selected"
    const val MAIN_TAB_SELECTED_VALUE_ID = "tab_selected"
    /**
     * SUBMITTED, REFUNDED, REFUSED and IN_PROGRESS hold bare values without the main_tab_selected
     * prefix, so the recorded strings are shorter than the constant names suggest.
     */
    const val MAIN_TAB_SELECTED_SUBMITTED = "submitted"
    const val MAIN_TAB_SELECTED_REFUNDED = "refunded"
    const val MAIN_TAB_SELECTED_REFUSED = "refused"
    const val MAIN_TAB_SELECTED_IN_PROGRESS = "in_progress"
    const val MAIN_LIST_REFRESH = "main_list_refresh"
    const val MAIN_FLOATING_CREATE = "main_floating_create"
    /**
     * This constant is recorded as main_floating_scan_create, with the word scan where its name
     * says picture.
     */
    const val MAIN_FLOATING_PICTURE_CREATE = "main_floating_scan_create"
    const val MAIN_ACTION_SELECTION_TAP = "main_action_selection_tap"
    const val MAIN_ITEM_TAP = "main_item_tap"
    const val MAIN_ITEM_TAP_TYPE_EXPENSE = "main_item_tap_type_expense"
    const val MAIN_ITEM_TAP_TYPE_REPORT = "main_item_tap_type_report"
    const val MAIN_ITEM_TAP_TYPE_VALUE_ID = "main_item_tap_type_value_id"
    const val MAIN_ITEM_LONG_PRESS = "main_item_long_press"
    const val MAIN_ITEM_ACTION_TAP = "main_item_action_tap"
    /**
     * The key here is main_item_action, and the edit, delete and submit values below drop the word
     * action, for example main_item_edit.
     */
    const val MAIN_ITEM_ACTION_VALUE_ID = "main_item_action"
    const val MAIN_ITEM_ACTION_EDIT = "main_item_edit"
    const val MAIN_ITEM_ACTION_DELETE = "main_item_delete"
    const val MAIN_ITEM_ACTION_SUBMIT = "main_item_submit"
    const val MAIN_SELECTION_MODE_ACTION_TAP = "main_selection_mode_action_tap"
    /**
     * Although these names contain TAB, the recorded strings do not, for example
     * selection_mode_action_delete.
     */
    const val MAIN_SELECTION_MODE_ACTION_TAB_VALUE_ID = "selection_mode_action"
    const val MAIN_SELECTION_MODE_ACTION_TAB_DELETE = "selection_mode_action_delete"
    const val MAIN_SELECTION_MODE_ACTION_TAB_SUBMIT = "selection_mode_action_submit"
    const val REPORT_SUBMIT_VALUE_ID = "report_submit_value_id"
    const val REPORT_SUBMIT_ADD_EXPENSE = "report_submit_add_expense"
    const val REPORT_SUBMIT_REMOVE_EXPENSE = "report_submit_remove_expense"
    const val REPORT_SUBMIT_ACTION = "report_submit_action"
    const val REPORT_SUBMIT_ACTION_SUBMIT = "report_submit_action_submit"
    const val REPORT_SUBMIT_ACTION_EDIT = "report_submit_action_edit"
    /**
     * This key is recorded as detail_action_value, without the id suffix that its name carries.
     */
    const val DETAIL_ACTION_VALUE_ID = "detail_action_value"
    const val REPORT_DETAIL_SEE_MORE_INFOS = "report_detail_see_more_infos"
    const val REPORT_DETAIL_SEE_LESS_INFOS = "report_detail_see_less_infos"
    const val REPORT_DETAIL_ITEM_TAP = "report_detail_item_tap"
    const val DETAIL_ACTION = "detail_action"
    const val DETAIL_ACTION_EDIT = "detail_action_edit"
    const val DETAIL_ACTION_SUBMIT = "detail_action_submit"
    const val DETAIL_ACTION_DELETE = "detail_action_delete"
}
