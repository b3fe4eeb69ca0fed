/*
 * Wraps either one expense or one expense report as a single list-item type, so one list can hold
 * both. Instances are made only through the static factories: getExpensesList and getReportsList
 * turn Realm query results into detached copies, and getExpenses pulls the expenses back out of a
 * mixed list. Expense items carry a selectable flag that is worked out against the first selected
 * expense. Report items leave that flag false.
 */
package com.zenrarel.qdf.expensereports.model.ui;

import com.zenrarel.qdf.expensereports.model.Expense;
import com.zenrarel.qdf.expensereports.model.ExpenseReport;
import com.zenrarel.qdf.expensereports.model.managers.ExpensesManager;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class ExpenseOrReport {
    /**
     * Only one of expense and expenseReport is set, depending on which constructor built the item.
     * The other stays null.
     */
    private Expense expense;
    private ExpenseReport expenseReport;
    private boolean isSelectable;

    public static List<ExpenseOrReport> getExpensesList(Realm realm, RealmResults<Expense> expensesRealm, @Nullable String firstSelectedInternalNumber) {
        List<ExpenseOrReport> expenses = new ArrayList<>();

        // The first selected expense is looked up once, before the loop, and then compared with
        // each expense in the results.
        final Expense firstSelectedExpense = ExpensesManager.INSTANCE.getExpense(realm, firstSelectedInternalNumber);
        for (Expense currentExpense : expensesRealm) {
            // Refused/EXP expenses can only be selected together when they belong to the same expense report
            boolean isSelectable = true;
            // Example: the first selected expense is refused and in report A, and the current one
            // is refused and in report B, so the current one becomes unselectable. If the first
            // selected expense is not refused or EXP, or was not found, every expense stays
            // selectable.
            if (firstSelectedExpense != null
                    && firstSelectedExpense.isRefusedOrEXP() && currentExpense.isRefusedOrEXP() && !currentExpense.isSameExpenseReportInternalNumber(firstSelectedExpense.getExpenseReportInternalNumberForSubmit())) {
                isSelectable = false;
            }
            // copyFromRealm stores an unmanaged copy, so the item does not depend on the open
            // Realm.
            expenses.add(new ExpenseOrReport(realm.copyFromRealm(currentExpense), isSelectable));
        }

        return expenses;
    }

    public static List<ExpenseOrReport> getReportsList(Realm realm, RealmResults<ExpenseReport> expenseReports) {
        List<ExpenseOrReport> reports = new ArrayList<>();

        for (ExpenseReport expenseReport : expenseReports) {
            reports.add(new ExpenseOrReport(realm.copyFromRealm(expenseReport)));
        }

        return reports;
    }

    public static List<Expense> getExpenses(final List<ExpenseOrReport> expenseOrReports) {
        List<Expense> expenses = new ArrayList<>();

        for (ExpenseOrReport expenseOrReport : expenseOrReports) {
            // Report items are skipped. The result keeps the input order and can be shorter than
            // the input.
            if (expenseOrReport.expense != null)
                expenses.add(expenseOrReport.expense);
        }

        return expenses;
    }

    private ExpenseOrReport(Expense expense, boolean isSelectable) {
        this.expense = expense;
        this.isSelectable = isSelectable;
    }

    /**
     * isSelectable keeps its default of false for report items.
     */
    private ExpenseOrReport(ExpenseReport expenseReport) {
        this.expenseReport = expenseReport;
    }

    public Expense getExpense() {
        return expense;
    }

    public ExpenseReport getExpenseReport() {
        return expenseReport;
    }

    public boolean isSelectable() {
        return isSelectable;
    }
}
