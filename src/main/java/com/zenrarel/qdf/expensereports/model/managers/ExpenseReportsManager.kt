/*
 * Queries and updates ExpenseReport rows, selected by their numeric type field. The listing for a
 * tab picks the type from the tab position and sorts newest first. Reports of type 5 are those
 * offered for submission. Their temporaryCheckedForSubmit flag marks the report currently chosen,
 * which getExpenseReportToSubmit then reads back. submitReport writes the submission result onto a
 * report.
 */
package com.zenrarel.qdf.expensereports.model.managers

import com.zenrarel.qdf.expensereports.model.ExpenseReport

import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmResults
import io.realm.Sort

object ExpenseReportsManager {
    /**
     * Tab position 2 lists reports of type 3, any other position lists reports of type 4.
     */
    fun getExpenseReports(realm: Realm, tabFragmentPosition: Int): RealmResults<ExpenseReport> {
        val expenseReportsRealmQuery = realm.where(ExpenseReport::class.java).findAll()
                .where()
                .equalTo("type", if (tabFragmentPosition == 2) 3 else 4)
                .findAll()
        return sortExpenseReports(expenseReportsRealmQuery)
    }

    /**
     * Orders by startDate descending, and reports with the same startDate by internalNumber
     * descending.
     */
    private fun sortExpenseReports(expenseReports: RealmResults<ExpenseReport>): RealmResults<ExpenseReport> {
        return expenseReports.sort(
                arrayOf("startDate", "internalNumber"),
                arrayOf(Sort.DESCENDING, Sort.DESCENDING)
        )
    }

    /**
     * Returns all type-5 reports, ordered on the checked field in descending order.
     */
    fun getExpenseReportsToSubmit(realm: Realm): RealmResults<ExpenseReport> {
        return realm.where(ExpenseReport::class.java).findAll()
                .where()
                .equalTo("type", 5)
                .findAll()
                .sort("checked", Sort.DESCENDING)
    }

    fun getExpenseReportToSubmit(realm: Realm): ExpenseReport? {
        return realm.where(ExpenseReport::class.java).findAll()
                .where()
                .equalTo("type", 5)
                .equalTo("temporaryCheckedForSubmit", true)
                .findFirst()
    }

    fun getExpenseReport(realm: Realm, internalNumber: String?): ExpenseReport? {
        return realm.where(ExpenseReport::class.java).findAll()
                .where()
                .equalTo("internalNumber", internalNumber)
                .findFirst()
    }

    /**
     * Each type-5 report has its flag set to whether its internalNumber equals the argument, so
     * the match is flagged and all others are cleared. A null or unknown number clears every flag.
     */
    fun setExpenseReportTemporaryCheckedForSubmit(realm: Realm, internalNumber: String?) {
        realm.executeTransaction { transactionRealm ->
            val expenseReports = getExpenseReportsToSubmit(transactionRealm)
            for (expenseReport in expenseReports) {
                // The report is fetched again by number through the transaction's own Realm before
                // it is written.
                val expenseReportDB = getExpenseReport(transactionRealm, expenseReport.internalNumber)
                expenseReportDB?.setTemporaryCheckedForSubmit(expenseReport.internalNumber == internalNumber)
            }
        }
    }

    /**
     * The block ignores its Realm argument and writes straight to expenseReport, so that object
     * must be managed by this realm. With null internalNumbers the transaction runs but changes
     * nothing; otherwise status, type and the submitted-expense list are all replaced.
     */
    fun submitReport(realm: Realm, expenseReport: ExpenseReport, internalNumbers: List<String>?) {
        realm.executeTransaction {
            if (internalNumbers != null) {
                expenseReport.status = "SOU"
                expenseReport.type = ExpenseReport.getStatusFromJson("SOU")
                val expensesList = RealmList<String>()
                expensesList.addAll(internalNumbers)
                expenseReport.submittedExpenses = expensesList
            }
        }
    }
}
