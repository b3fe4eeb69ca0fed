/*
 * Builds small string-to-string argument maps that describe user actions on expenses and reports.
 * Each map has a fixed key and a value chosen from a flag, a tab position or a menu item id. The
 * functions are independent of each other and keep no state.
 */
package com.zenrarel.qdf.expensereports.utils

import com.zenrarel.qdf.expensereports.R

object ExpenseReportsFirebaseUtils {

    /**
     * The key is always main_item_tap_type_value_id; only the value depends on whether an expense
     * or a report was tapped.
     */
    fun getMainItemTapTypeArgs(isExpense: Boolean): Map<String, String> {
        val args = HashMap<String, String>()
        if (isExpense)
            args.put("main_item_tap_type_value_id", "main_item_tap_type_expense")
        else
            args.put("main_item_tap_type_value_id", "main_item_tap_type_report")
        return args
    }

    fun getTabSelectedArgs(position: Int): Map<String, String> {
        val args = HashMap<String, String>()
        // Positions 0 to 3 map to in_progress, refused, submitted and refunded, and any other
        // position returns an empty map. Example: position 2 gives tab_selected = submitted.
        when (position) {
            0 -> args.put("tab_selected", "in_progress")
            1 -> args.put("tab_selected", "refused")
            2 -> args.put("tab_selected", "submitted")
            3 -> args.put("tab_selected", "refunded")
        }
        return args
    }

    /**
     * Unlike the flag-based builders, these three return read-only maps with a single fixed entry.
     */
    fun getSubmitActionArgs(): Map<String, String> {
        return mapOf(Pair("main_item_action", "main_item_submit"))
    }

    fun getDeleteActionArgs(): Map<String, String> {
        return mapOf(Pair("main_item_action", "main_item_delete"))
    }

    fun getEditActionArgs(): Map<String, String> {
        return mapOf(Pair("main_item_action", "main_item_edit"))
    }

    fun getSelectionModeActionTabArgs(isDelete: Boolean): Map<String, String> {
        val argValues = HashMap<String, String>()
        if (isDelete) {
            argValues.put("selection_mode_action", "selection_mode_action_delete")
        } else {
            argValues.put("selection_mode_action", "selection_mode_action_submit")
        }
        return argValues
    }

    fun getDetailActionArgs(menuId: Int): Map<String, String> {
        val argValues = HashMap<String, String>()
        // Menu ids other than these three leave the map empty. The same happens in
        // getReportSubmitActionArgs for any id other than edit and submit.
        when (menuId) {
            R.id.expense_delete -> argValues.put("detail_action_value", "detail_action_delete")
            R.id.expense_edit -> argValues.put("detail_action_value", "detail_action_edit")
            R.id.expense_submit -> argValues.put("detail_action_value", "detail_action_submit")
        }
        return argValues
    }

    fun getReportSubmitActionArgs(menuId: Int): Map<String, String> {
        val argValues = HashMap<String, String>()
        when (menuId) {
            R.id.expense_report_detail_edit -> argValues.put("report_submit_value_id", "report_submit_action_edit")
            R.id.expense_report_detail_submit -> argValues.put("report_submit_value_id", "report_submit_action_submit")
        }
        return argValues
    }

}
