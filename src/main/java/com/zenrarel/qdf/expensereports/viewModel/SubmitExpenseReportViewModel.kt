/*
 * Builds the rows shown when an expense report is viewed or submitted. It also keeps two lists of
 * expense internal numbers, those chosen for submission and those suggested, and moves numbers
 * between them as the user adds or removes expenses. Every change (add, remove, the see-more
 * toggle, onPostUpdateExpenseReport) rebuilds the whole row list from Realm through
 * getSubmitInformation and publishes it. In submission mode the rows use the chosen numbers;
 * otherwise they use the report's already submitted expenses. The factory seeds the suggested list
 * from the report's submittable expenses and the chosen list from JSON in the launch Bundle.
 */
package com.zenrarel.qdf.expensereports.viewModel

import android.app.Application
import android.os.Bundle

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.google.gson.Gson
import com.zenrarel.qdf.expensereports.R
import com.zenrarel.qdf.expensereports.model.ExpenseReport
import com.zenrarel.qdf.expensereports.model.managers.ExpenseReportsManager
import com.zenrarel.qdf.expensereports.model.managers.ExpensesManager
import com.zenrarel.qdf.expensereports.model.ui.SubmitExpensesInformation
import com.zenrarel.qualiacmodule.utils.GsonUtils

import io.realm.Realm

/**
 * Both MutableLists are edited in place by addExpense and removeExpense, so whoever passed them
 * sees every change. The suggested list has no default and must be supplied.
 */
class SubmitExpenseReportViewModel (application: Application,
                                    private val realm: Realm,
                                    private var expenseReportInternalNumber: String?,
                                    private val mSeeMoreInformation: MutableLiveData<Boolean?> = MutableLiveData(false),
                                    private val mExpensesToSubmitInternalNumbers: MutableList<String> = ArrayList(),
                                    private val mSuggestedExpensesInternalNumbers: MutableList<String>,
                                    private val mIsForSubmission: Boolean = false,
                                    private val mIsRefused: Boolean = false
    ) : AndroidViewModel(application) {
    /**
     * Computed once at construction. It relies on the constructor properties, which are already
     * assigned when this initializer runs.
     */
    private val expenseReportSubmitInformation: MutableLiveData<List<SubmitExpensesInformation>> = MutableLiveData(getSubmitInformation())

    fun getExpenseReportSubmitInformation(): List<SubmitExpensesInformation>? {
        return expenseReportSubmitInformation.value
    }

    fun onPostUpdateExpenseReport() {
        expenseReportSubmitInformation.value = getSubmitInformation()
    }

    fun getCurrentExpenseReport(): ExpenseReport? {
        // Realm is queried on every call; the report is not cached.
        return ExpenseReportsManager.getExpenseReport(realm, getExpenseReportInternalNumber())
    }

    private fun getSubmitInformation(): List<SubmitExpensesInformation> {
        // Starts as an empty list so that an unknown report yields no rows rather than null.
        var submitExpensesInformation: List<SubmitExpensesInformation> = ArrayList()
        getCurrentExpenseReport()?.let { expenseReport ->
            submitExpensesInformation = expenseReport.getSubmitReportInformation(
                realm,
                getApplication<Application>().getString(R.string.expense),
                getApplication<Application>().getString(R.string.compatible_expense_plural),
                if (mIsForSubmission) {
                    // In submission mode the rows come from the same list that addExpense and
                    // removeExpense edit.
                    ExpensesManager.getExpenses(realm, toSubmitInternalNumbers)
                } else {
                    // Outside submission mode the selection list is ignored, and the report's own
                    // submitted expenses are used.
                    ExpensesManager.getExpenses(realm, expenseReport.getSubmittedExpenses())
                },
                getSuggestedExpensesInternalNumbers(),
                expenseReport.getImposedExpenses(),
                isSeeMoreInformation(),
                mIsForSubmission
            )
        }
        return submitExpensesInformation
    }

    private fun addToSubmitExpense(internalNumber: String) {
        mExpensesToSubmitInternalNumbers.add(internalNumber)
    }

    private fun addSuggestedExpense(internalNumber: String) {
        mSuggestedExpensesInternalNumbers.add(internalNumber)
    }

    /**
     * Example: with to-submit [A, B] and suggested [C], removeExpense(B) leaves to-submit [A] and
     * suggested [C, B], then rebuilds the rows.
     */
    fun removeExpense(internalNumber: String) {
        removeToSubmitExpense(internalNumber)
        addSuggestedExpense(internalNumber)
        expenseReportSubmitInformation.value = getSubmitInformation()
    }

    /**
     * Continuing the example, addExpense(C) gives to-submit [A, C] and suggested [B]. add does not
     * check for duplicates, so adding one number twice stores it twice, and a single removeExpense
     * drops only its first copy.
     */
    fun addExpense(internalNumber: String) {
        addToSubmitExpense(internalNumber)
        removeSuggestedExpense(internalNumber)
        expenseReportSubmitInformation.value = getSubmitInformation()
    }

    private fun removeToSubmitExpense(internalNumber: String) {
        // remove deletes only the first match; a number that is not present leaves the list
        // unchanged.
        mExpensesToSubmitInternalNumbers.remove(internalNumber)
    }

    private fun removeSuggestedExpense(internalNumber: String) {
        mSuggestedExpensesInternalNumbers.remove(internalNumber)
    }

    private fun isSeeMoreInformation(): Boolean {
        // A null value counts as false.
        return mSeeMoreInformation.value == true
    }

    fun setSeeMoreInformation(see: Boolean) {
        mSeeMoreInformation.value = see
        // The flag is an input to getSubmitInformation, so the rows are rebuilt at once to reflect
        // it.
        expenseReportSubmitInformation.value = getSubmitInformation()
    }

    private fun getSuggestedExpensesInternalNumbers(): List<String> {
        // Returns the backing list itself, so later adds and removes show through.
        return mSuggestedExpensesInternalNumbers
    }

    fun getExpenseReportInternalNumber(): String? {
        return expenseReportInternalNumber
    }

    val expenseReportSubmitInformationObservable: MutableLiveData<List<SubmitExpensesInformation>>
        get() = expenseReportSubmitInformation

    fun getMIsForSubmission(): Boolean {
        return mIsForSubmission
    }

    fun getMIsRefused(): Boolean {
        return mIsRefused
    }

    /**
     * The type is read-only, but this is the same list that addToSubmitExpense and
     * removeToSubmitExpense mutate.
     */
    val toSubmitInternalNumbers: List<String> get() {
        return mExpensesToSubmitInternalNumbers
    }

    /**
     * Changing the number does not refresh the rows; they stay stale until
     * onPostUpdateExpenseReport or another change rebuilds them.
     */
    fun setExpenseReportInternalNumber(internalNumber: String) {
        this.expenseReportInternalNumber = internalNumber
    }

    class SubmitExpenseReportViewModelFactory(private val application: Application,
                                              private val extras: Bundle?,
                                              val realm: Realm) :
        ViewModelProvider.NewInstanceFactory() {

        /**
         * modelClass is not consulted; every request builds a SubmitExpenseReportViewModel.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val expenseReportInternalNumber = extras?.getString("KEY_EXTRAS_EXPENSE_REPORT_INTERNAL_NUMBER")
            // If the lookup yields no report, or the report has no submittable list, the suggested
            // list starts empty.
            val suggestedExpensesInternalNumbers = ExpenseReportsManager.getExpenseReport(realm, expenseReportInternalNumber)?.submittableExpensesInternalNumbers
            // The numbers are copied into a fresh list, so edits made by the view model do not
            // touch the list the report returned.
            val listNumbers: MutableList<String> = ArrayList()
            listNumbers.addAll(suggestedExpensesInternalNumbers ?: ArrayList())
            val toSubmitExpensesInternalNumbers: MutableList<String> = ArrayList()
            // Both flags default to false when the Bundle or the key is missing.
            val isForSubmission = extras?.getBoolean("KEY_ARGS_IS_SUBMISSION", false) ?: false
            val isRefusedExpenses = extras?.getBoolean("KEY_EXTRAS_IS_REFUSED_EXPENSES", false) ?: false
            // The to-submit list is filled only when this key is present; its value is a JSON
            // string collection parsed with Gson.
            if (extras?.containsKey("KEY_EXTRAS_EXPENSES_INTERNAL_NUMBERS_TO_SUBMIT") == true) {
                val expenseInternalNumbersToSubmit: Collection<String> = Gson().fromJson(extras.getString("KEY_EXTRAS_EXPENSES_INTERNAL_NUMBERS_TO_SUBMIT"), GsonUtils.getStringCollectionType())
                toSubmitExpensesInternalNumbers.addAll(expenseInternalNumbersToSubmit.toMutableList())
            }
            // See-more starts false, so the first rows are built with it off.
            return SubmitExpenseReportViewModel(
                application,
                realm,
                expenseReportInternalNumber,
                MutableLiveData(false),
                toSubmitExpensesInternalNumbers,
                listNumbers,
                isForSubmission,
                isRefusedExpenses
            ) as T
        }
    }
}
