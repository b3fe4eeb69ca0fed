/*
 * Static helpers an activity calls to start submitting or deleting expenses. submitExpenses looks
 * up the first given expense, can add the refused expenses of its report, and removes duplicates.
 * It then hands the list to a private overload that chooses between a refused-report submission
 * and an in-progress submission, with results going to the given listener. deleteExpenses asks for
 * confirmation and sends the delete request only from the dialog's positive button.
 */
package com.zenrarel.qdf.expensereports.utils;

import androidx.appcompat.app.AlertDialog;

import com.zenrarel.qdf.expensereports.R;
import com.zenrarel.qdf.expensereports.api.QlcExpenseService;
import com.zenrarel.qdf.expensereports.model.Expense;
import com.zenrarel.qdf.expensereports.model.managers.ExpensesManager;
import com.zenrarel.qualiacmodule.activity.BaseAbstractActivity;
import com.zenrarel.qualiacmodule.utils.ErrorDialog;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ExpenseActivityUtils {

    /**
     * A private constructor, so the class is used only through its static methods.
     */
    private ExpenseActivityUtils() {

    }

    public static void submitExpenses(final BaseAbstractActivity activity,
                                      final QlcExpenseService expenseService,
                                      final ExpenseReportsRequestUtils.OnPrepareExpenseSubmissionRequestListener onPrepareExpenseSubmissionRequestListener,
                                      final Realm realm,
                                      final List<String> expenseInternalNumbers,
                                      boolean isRefusedExpense) {

        // Nothing happens, and no listener is called, when the list is empty or its first entry is
        // null.
        if (expenseInternalNumbers.size() > 0 && expenseInternalNumbers.get(0) != null) {
            Expense expense = ExpensesManager.INSTANCE.getExpense(realm, expenseInternalNumbers.get(0));
            // If the first expense cannot be found, the submission stops silently.
            if (expense != null) {
                // Merging through a set removes duplicates. Example: selected [a, b] and refused
                // [b, c] give {a, b, c}. The set does not keep the input order.
                Set<String> expenseInternalNumbersWithRefused = new HashSet<>();
                if (isRefusedExpense) {
                    List<String> refusedExpensesInternalNumbers = ExpensesManager.INSTANCE.getRefusedExpensesAssociatedWithExpenseReport(realm, expense.getExpenseReportInternalNumberForSubmit());

                    expenseInternalNumbersWithRefused.addAll(refusedExpensesInternalNumbers);
                }
                expenseInternalNumbersWithRefused.addAll(expenseInternalNumbers);
                RealmList<String> realmList = new RealmList<>();
                // The merged numbers go into a RealmList in the set's iteration order.
                realmList.addAll(new ArrayList<>(expenseInternalNumbersWithRefused));

                submitExpenses(activity, expenseService, realm, onPrepareExpenseSubmissionRequestListener, realmList, isRefusedExpense);
            }
        }
    }

    private static void submitExpenses(final BaseAbstractActivity activity,
                                       final QlcExpenseService expenseService,
                                       final Realm realm,
                                       final ExpenseReportsRequestUtils.OnPrepareExpenseSubmissionRequestListener onPrepareExpenseSubmissionRequestListener,
                                       final List<String> expenseInternalNumbers,
                                       boolean isRefusedExpense) {


        // Repeats the empty check, since the overload gets a rebuilt list.
        if (expenseInternalNumbers != null && expenseInternalNumbers.size() > 0) {


            if (isRefusedExpense) {
                // The report number for submission comes from whichever number the merged set
                // yielded first.
                Expense expense = ExpensesManager.INSTANCE.getExpense(realm, expenseInternalNumbers.get(0));

                if (expense != null) {
                    // For refused expenses, the whole merged list is sent together with that
                    // report number, the flag true and the fixed "EXP" value.
                    ExpenseReportsRequestUtils.prepareSubmit(activity, expenseService, onPrepareExpenseSubmissionRequestListener, expenseInternalNumbers, true, expense.getExpenseReportInternalNumberForSubmit(), "EXP");
                }
            } else {
                // The all-EXP flag is computed over every number in the list, not just the first.
                ExpenseReportsRequestUtils.prepareInProgressExpensesSubmit(activity, expenseService, onPrepareExpenseSubmissionRequestListener, expenseInternalNumbers, ExpensesManager.INSTANCE.areAllEXPExpenses(realm, expenseInternalNumbers));
            }
        }
    }

    public static void deleteExpenses(final BaseAbstractActivity activity,
                                      final QlcExpenseService expenseService,
                                      final ExpensesRequestUtils.OnDeleteExpensesRequestListener onDeleteExpensesRequestListener,
                                      final List<String> expenseInternalNumbers) {
        String message = activity.getString(R.string.confirm_delete_expense);
        // The confirmation is built with the shared error-dialog builder. Its positive button
        // sends the delete request.
        AlertDialog.Builder builder = ErrorDialog.INSTANCE.getErrorDialogBuilder(activity, activity.getString(R.string.title_activity),
                message, (diaInterface, i) -> ExpensesRequestUtils.deleteExpenses(activity, expenseService, onDeleteExpensesRequestListener, expenseInternalNumbers));
        // Cancel only dismisses the dialog, so no request is sent.
        builder.setNegativeButton(activity.getString(R.string.cancel), (diaInterface, i) -> diaInterface.dismiss());
        builder.create().show();
    }
}
