/*
 * Chooses the confirmation message to show after an activity returns, based on its request code.
 */
package com.zenrarel.qdf.expensereports.utils.ui

import android.content.Context
import android.view.View

import com.google.android.material.snackbar.Snackbar
import com.zenrarel.qdf.expensereports.ExpensesReportConstants.REQUEST_CODE_ADD_GUEST
import com.zenrarel.qdf.expensereports.ExpensesReportConstants.REQUEST_CODE_SUBMIT_EXPENSE
import com.zenrarel.qdf.expensereports.R
import com.zenrarel.qualiacmodule.utils.ui.QlcSnackBarUtils

object ActivityResultUtils {

    /**
     * Returns a Snackbar from QlcSnackBarUtils with the guest-added text for
     * REQUEST_CODE_ADD_GUEST or the submission-done text for REQUEST_CODE_SUBMIT_EXPENSE. Any
     * other code returns null, so callers must handle null.
     */
    fun getSnackBarResult(context: Context, view: View, requestCode: Int): Snackbar? {
        when (requestCode) {
            // participant added
            REQUEST_CODE_ADD_GUEST -> {
                val msg = context.getString(R.string.result_added_participant)
                return QlcSnackBarUtils.getQlcSnackBar(context, view, msg)
            }

            // expense report submitted
            REQUEST_CODE_SUBMIT_EXPENSE -> {
                val msg = context.getString(R.string.result_submission_done)
                return QlcSnackBarUtils.getQlcSnackBar(context, view, msg)
            }

            else -> return null
        }
    }
}
