/*
 * Keeps the state of a screen that shows one expense and can switch into editing it. The expense
 * is re-read from Realm through selectedExpenseInternalNumber on each request. The edition,
 * edit-from-detail and guest-display flags live in MutableLiveData that screens can observe or
 * set. The nested factory reads launch extras from a Bundle to set the refused flag, the edition
 * flag and isFromExpenseReportDetail when the view model is created.
 */
package com.zenrarel.qdf.expensereports.viewModel

import android.os.Bundle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zenrarel.qdf.expensereports.model.Expense
import com.zenrarel.qdf.expensereports.model.managers.ExpensesManager

import io.realm.Realm

class ExpenseDetailOrEditionViewModel(
    private val realm: Realm,
    var selectedExpenseInternalNumber: String?,
    val refusedExpenses: Boolean = false
) : ViewModel() {

    /*____________________________________________________________________________________________*/

    /*-------------------------------*
     *  expense information
     *-------------------------------*/

    private val mIsEdition = MutableLiveData(false)
    /**
     * Set only through setEditFromDetail; unlike mIsEdition, the factory never initializes it from
     * extras.
     */
    private val mIsEditFromDetail = MutableLiveData(false)
    /**
     * Plain field, not observable; the factory sets it from
     * KEY_EXTRA_IS_FROM_EXPENSE_REPORT_DETAIL_OR_SUBMISSION.
     */
    var isFromExpenseReportDetail = false
    private val mDisplayGuest = MutableLiveData(false)


    /*____________________________________________________________________________________________*/

    /*-------------------------------*
     *  expense information
     *-------------------------------*/
    fun isEdition() = mIsEdition.value ?: false
    /**
     * Uses setValue, so call it on the main thread; observers obtained from getEditionObservable
     * are notified.
     */
    fun setEdition(edition: Boolean) {
        mIsEdition.value = edition
    }
    fun isEditFromDetail() = mIsEditFromDetail.value ?: false
    fun setEditFromDetail(edition: Boolean) {
        mIsEditFromDetail.value = edition
    }



    /*____________________________________________________________________________________________*/

    /*-------------------------------*
     *  guest informations
     *-------------------------------*/
    fun isDisplayGuest() = mDisplayGuest.value ?: false
    /**
     * As with the other flags, isDisplayGuest treats a null value as false.
     */
    fun setDisplayGuest(edition: Boolean) {
        mDisplayGuest.value = edition
    }

    /*____________________________________________________________________________________________*/

    /*-------------------------------*
     *  data object
     *-------------------------------*/
    fun getCurrentExpense(): Expense?{
        return ExpensesManager.getExpense(realm, selectedExpenseInternalNumber)
    }

    /**
     * Uses the stored expense's documentIdentifier when there is one. Otherwise it builds one from
     * the internal number plus "^", so "1234" gives "1234^".
     */
    fun getDocumentDataIdentifier(): String {
        val expense = getCurrentExpense()
        return if (expense != null && expense.documentIdentifier != null) expense.documentIdentifier!! else selectedExpenseInternalNumber + "^"
    }

    /*____________________________________________________________________________________________*/

    /*-------------------------------*
     * observables
     *-------------------------------*/

    fun getEditionObservable(): MutableLiveData<Boolean> {
        return mIsEdition
    }

    fun getEditFromDetailObservable(): MutableLiveData<Boolean> {
        return mIsEditFromDetail
    }

    /*____________________________________________________________________________________________*/

    class ExpenseDetailOrEditionViewModelFactory(
        private val realm: Realm,
        private val internalNumber: String,
        private val extras: Bundle?
    ): ViewModelProvider.NewInstanceFactory(){
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val expenseViewModel = ExpenseDetailOrEditionViewModel(
                realm,
                internalNumber,
                extras?.getBoolean("KEY_EXTRA_REFUSED_EXPENSES") ?: false
            )
            // Without extras, the edition flag and isFromExpenseReportDetail both stay false. With
            // extras, each flag is true only when its key is present and set to true.
            if (extras != null){
                // edition
                expenseViewModel.setEdition(extras.containsKey("KEY_EXTRA_IS_EDITION")
                        && extras.getBoolean("KEY_EXTRA_IS_EDITION"))

                // from expense report detail
                expenseViewModel.isFromExpenseReportDetail = (extras.containsKey("KEY_EXTRA_IS_FROM_EXPENSE_REPORT_DETAIL_OR_SUBMISSION")
                        && extras.getBoolean("KEY_EXTRA_IS_FROM_EXPENSE_REPORT_DETAIL_OR_SUBMISSION"))
            }
            return expenseViewModel as T
        }

    }
}
