/*
 * Checks that a submitted report opens read-only with exactly its expenses. Taxi and Meal are
 * submitted into "Lyon trip" and Parking is left out. Opened from tab 2, the report must show no
 * add/remove buttons, no Parking row and no submit menu entry, while tapping an expense still
 * opens that expense's own screen. Once the server refunds the report and tab 2 is refreshed, the
 * report moves to tab 3 and still lists its expenses.
 */
package com.zenrarel.qdf.expensereports.activities;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrarel.qdf.expensereports.R;
import com.zenrarel.qdf.expensereports.Screen;

import org.junit.Test;
import org.robolectric.Shadows;

/** U17: a submitted, then refunded, report viewed read-only with its expenses. */
public class ViewExpenseReportTest extends ReportsAppTest {

    @Test
    public void showsTheReportWithItsExpensesReadOnlyFromTheSubmittedThenRefundedTab() {
        server.backend().addExpense(USER, "TAXI");
        int meal = server.backend().addExpense(USER, "MEAL");
        // PARK is seeded but never added, so its "Parking" row must be missing from the report.
        server.backend().addExpense(USER, "PARK");
        int number = server.backend().addReport(USER, "Lyon trip", "MIS");
        MainActivity main = signIn(USER, "tstmob");
        ExpenseReportDetailOrSubmitActivity submission = submitInto(main, "Taxi", "Lyon trip");
        rowShown(view(submission, R.id.fragment_submit_expense_recycler), "Meal").findViewById(R.id.expense_submittable_add_remove_button).performClick();
        waitFor("meal added on the server", () -> "VEN".equals(serverExpense(meal).get("status").getAsString()));
        submit(submission, select, main);

        rowShown(tab(main, 2), "Lyon trip").performClick();
        ExpenseReportDetailOrSubmitActivity detail = started(main, ExpenseReportDetailOrSubmitActivity.class);
        RecyclerView rows = view(detail, R.id.fragment_submit_expense_recycler);
        assertFalse(rowShown(rows, "Taxi").findViewById(R.id.expense_submittable_add_remove_button).isShown());
        assertTrue(row(rows, "Meal") != null);
        assertNull(Screen.text(detail), row(rows, "Parking"));
        // A read-only report offers no submit item in its toolbar menu.
        assertNull(((androidx.appcompat.widget.Toolbar) view(detail, R.id.tool_activity_submit)).getMenu().findItem(R.id.expense_report_detail_submit));
        row(rows, "Taxi").findViewById(R.id.expense_submittable_item_expense_layout).performClick();
        // The wait only peeks, so the intent stays queued for the following getNextStartedActivity
        // call, which removes it.
        waitFor("expense detail started", () -> Shadows.shadowOf(detail).peekNextStartedActivity() != null);
        Intent expense = Shadows.shadowOf(detail).getNextStartedActivity();
        assertTrue(expense.getComponent().getClassName().endsWith("ExpenseDetailOrEditionActivity"));
        // Starts the expense screen from the captured intent and expects it to show the Taxi
        // expense.
        assertTrue(Screen.text(start(expense)).contains("Taxi"));

        // The refund happens on the server alone, so tab 2 must be refreshed before the report can
        // leave it.
        server.backend().refundReport(number);
        refresh(main, 2);
        waitFor("report left the submitted tab", () -> row(tab(main, 2), "Lyon trip") == null);
        rowShown(tab(main, 3), "Lyon trip").performClick();
        ExpenseReportDetailOrSubmitActivity refunded = started(main, ExpenseReportDetailOrSubmitActivity.class);
        rowShown(view(refunded, R.id.fragment_submit_expense_recycler), "Meal");
    }
}
