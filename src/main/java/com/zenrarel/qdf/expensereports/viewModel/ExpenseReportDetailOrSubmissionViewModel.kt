/*
 * Keeps the internal number of the selected expense report across configuration changes and
 * resolves it to a report only on request, through a Realm passed in by the caller. No report
 * object is held, so each call runs a fresh query. The factory takes the starting number from the
 * launching Bundle.
 */
package com.zenrarel.qdf.expensereports.viewModel

import android.os.Bundle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zenrarel.qdf.expensereports.model.ExpenseReport
import com.zenrarel.qdf.expensereports.model.managers.ExpenseReportsManager

import io.realm.Realm

class ExpenseReportDetailOrSubmissionViewModel(private var selectedExpenseReportInternalNumber: String?) : ViewModel() {

    fun getSelectedExpenseReport(realm: Realm): ExpenseReport? {
        // A null number returns null without querying Realm.
        return selectedExpenseReportInternalNumber?.let {
             ExpenseReportsManager.getExpenseReport(realm, it)
        }
    }

    fun getSelectedExpenseReportInternalNumber(): String? {
        return selectedExpenseReportInternalNumber
    }

    fun setSelectedExpenseReportInternalNumber(selectedExpenseReportInternalNumber: String?) {
        this.selectedExpenseReportInternalNumber = selectedExpenseReportInternalNumber
    }

    class ExpenseReportViewModelFactory(private val extras: Bundle?): ViewModelProvider.NewInstanceFactory() {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // A missing Bundle or a missing key both give a null starting number.
            return ExpenseReportDetailOrSubmissionViewModel(extras?.getString("EY_ARGS_INTERNAL_NUMBER")) as T
        }
    }
}
