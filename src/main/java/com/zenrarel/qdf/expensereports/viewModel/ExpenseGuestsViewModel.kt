/*
 * Exposes, as LiveData, the display rows for the guests of one expense, which is looked up in
 * Realm by its internal number. The list is rebuilt from the database and republished after each
 * guest change, and is never edited in place. The nested factory exists so that the Realm instance
 * and the expense number can reach the constructor.
 */
package com.zenrarel.qdf.expensereports.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zenrarel.qdf.expensereports.R
import com.zenrarel.qdf.expensereports.model.Expense
import com.zenrarel.qdf.expensereports.model.Guest
import com.zenrarel.qdf.expensereports.model.managers.ExpensesManager
import com.zenrarel.qdf.expensereports.model.ui.ExpenseGuestInformation
import com.zenrarel.qdf.expensereports.utils.ExpensesUtils

import io.realm.Realm

class ExpenseGuestsViewModel(application: Application, val realm: Realm, val expenseInternalNumber: String) : AndroidViewModel(application) {
    /**
     * This runs during construction. The constructor properties realm and expenseInternalNumber
     * are already assigned by then, so the first value comes straight from Realm.
     */
    private val guestsInformation: MutableLiveData<List<ExpenseGuestInformation>?> = MutableLiveData(getDisplayedGuestInformation())

    private fun getExpense(): Expense? =
        ExpensesManager.getExpense(realm, expenseInternalNumber)

    private fun getDisplayedGuestInformation(): List<ExpenseGuestInformation> {
        // If no expense matches the number, an empty list is used, so the exposed value starts
        // non-null here.
        return getExpense()?.let {
            ExpensesUtils.getDisplayExpenseGuestInformations(it, getApplication<Application>().getString(R.string.guests_list))
        } ?: ArrayList()
    }

    val guestsInformationValue: List<ExpenseGuestInformation>?
        get() = guestsInformation.value

    /**
     * This writes nothing to Realm itself. The caller must have saved the guest before calling, or
     * the rebuilt list will not show it.
     */
    fun addGuest() {
        guestsInformation.value = getDisplayedGuestInformation()
    }

    fun deleteGuest(guest: Guest) {
        // State 2 marks the guest as deleted
        realm.executeTransaction { guest.state = Guest.STATE_DELETED }
        // The list is rebuilt only after the transaction has committed, so it reads the guest's
        // new state.
        guestsInformation.value = getDisplayedGuestInformation()
    }

    val guestsInformationObservable: MutableLiveData<List<ExpenseGuestInformation>?>
        get() = guestsInformation

    class ExpenseGuestsViewModelFactory(private val application: Application, private val realm: Realm, private val expenseInternalNumber: String) :
        ViewModelProvider.NewInstanceFactory() {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is not consulted, so every request yields an ExpenseGuestsViewModel cast
            // to T.
            return ExpenseGuestsViewModel(application, realm, expenseInternalNumber) as T
        }
    }
}
