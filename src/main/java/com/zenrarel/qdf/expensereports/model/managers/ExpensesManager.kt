/*
 * Reads Expense rows from Realm. Listings are split into on-going and refused expenses, leave out
 * rows flagged onlyFromExpenseReportDetail, and are sorted newest first. Lookups by internal
 * number feed the batch helpers: building a list, the isSAS check and the collection of refused
 * expenses linked to a report. Document identifiers from an API response are copied onto matching
 * stored expenses.
 */
package com.zenrarel.qdf.expensereports.model.managers

import com.zenrarel.qdf.expensereports.api.ExpenseReportPojo
import com.zenrarel.qdf.expensereports.model.Expense

import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmResults
import io.realm.Sort

object ExpensesManager {
    /**
     * onGoing true selects rows with isRefused false; false selects the refused ones.
     */
    fun getExpenses(realm: Realm, onGoing: Boolean): RealmResults<Expense> {
        return if (onGoing) getOnGoingExpenses(realm) else getRefusedExpenses(realm)
    }

    private fun getOnGoingExpenses(realm: Realm): RealmResults<Expense> {
        val expensesRealmQuery = realm.where(Expense::class.java).findAll()
                .where()
                .equalTo("isRefused", false)
                .equalTo("onlyFromExpenseReportDetail", false)
                .findAll()
        return sortExpenses(expensesRealmQuery)
    }

    private fun getRefusedExpenses(realm: Realm): RealmResults<Expense> {
        val expensesRealmQuery = realm.where(Expense::class.java).findAll()
                .where()
                .equalTo("isRefused", true)
                .equalTo("onlyFromExpenseReportDetail", false)
                .findAll()
        return sortExpenses(expensesRealmQuery)
    }

    private fun sortExpenses(expenses: RealmResults<Expense>): RealmResults<Expense> {
        return expenses.sort(
                arrayOf("startDate", "internalNumber"),
                arrayOf(Sort.DESCENDING, Sort.DESCENDING)
        )
    }

    /**
     * Keeps the input order and skips numbers with no stored expense. A number listed twice
     * appears twice, and empty input yields an empty list. The list itself is created without a
     * Realm and only holds the managed expenses.
     */
    fun getExpenses(realm: Realm, expenseInternalNumbers: List<String>): RealmList<Expense> {
        val expenses: RealmList<Expense> = RealmList()
        for (internalNumber in expenseInternalNumbers) {
            getExpense(realm, internalNumber)?.let {
                expenses.add(it)
            }
        }
        return expenses
    }

    fun getExpense(realm: Realm, internalNumber: String?): Expense? {
        return realm.where(Expense::class.java).findAll()
                .where()
                .equalTo("internalNumber", internalNumber)
                .findFirst()
    }

    /**
     * Stops at the first expense with isSAS set. Unknown numbers are skipped, so an empty or fully
     * unknown list returns true.
     */
    fun areAllEXPExpenses(realm: Realm, internalNumbers: List<String>): Boolean {
        val expenses = getExpenses(realm, internalNumbers)
        for (expense in expenses) if (expense.isSAS) return false
        return true
    }

    /**
     * Only refused expenses outside onlyFromExpenseReportDetail are scanned, and matches are
     * returned in that list's sort order.
     */
    fun getRefusedExpensesAssociatedWithExpenseReport(realm: Realm, expenseReportInternalNumberForSubmit: String): List<String> {
        val refusedExpenses = getExpenses(realm, false)
        val expensesToResubmitInternalNumbers = mutableListOf<String>()
        for (i in refusedExpenses.indices) {
            val expense = refusedExpenses[i]
            if (expense?.expenseReportInternalNumberForSubmit == expenseReportInternalNumberForSubmit) {
                expensesToResubmitInternalNumbers.add(expense.internalNumber)
            }
        }
        return expensesToResubmitInternalNumbers
    }

    /**
     * No transaction is opened here, but it writes fields of managed expenses, so the caller must
     * already be inside a write transaction on realm. An entry is skipped when its internalNumber
     * is null, when no expense matches it, or when its documentIdentifier is null or empty; the
     * stored value is then kept.
     */
    fun updateDocumentIdentifiers(realm: Realm, documentIdentifiers: List<ExpenseReportPojo.ExpenseDocumentIdentifierPojo>?) {
        documentIdentifiers?.let {
            for (i in documentIdentifiers.indices) {
                documentIdentifiers[i].internalNumber?.let { internalNumber ->
                    val expense = getExpense(realm, internalNumber.toString())
                    if (expense != null) {
                        val documentIdentifier = documentIdentifiers[i].documentIdentifier
                        if (documentIdentifier?.isNotEmpty() == true) {
                            expense.documentIdentifier = documentIdentifiers[i].documentIdentifier
                        }
                    }
                }
            }
        }
    }
}
