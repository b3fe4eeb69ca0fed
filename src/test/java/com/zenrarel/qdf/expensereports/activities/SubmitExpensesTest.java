/*
 * Tests submitting expenses into an expense report from start to finish against the test server
 * backend. Each test seeds expenses and reports through server.backend(), signs in, and drives the
 * screens with clicks. It then checks both the on-screen lists and the statuses the server holds.
 * The main path goes from the main screen's first tab, through the report chooser, to the
 * submission screen, whose per-row add/remove buttons change each expense's server status before
 * the toolbar action submits the report. Results travel back by handing each finishing screen's
 * result to the screen that started it, in reverse order of opening.
 */
package com.zenrarel.qdf.expensereports.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrarel.qdf.expensereports.R;
import com.zenrarel.qdf.expensereports.Screen;

import org.junit.Test;

/** U14: expenses submitted into a report from the main screen. */
public class SubmitExpensesTest extends ReportsAppTest {

    @Test
    public void submitsAnExpenseFromItsMenuIntoTheChosenReport() {
        // The TAXI and HOTEL kinds appear on screen as "Taxi" and "Hotel night", which are the
        // labels the rows are found by below.
        int taxi = server.backend().addExpense(USER, "TAXI");
        int hotel = server.backend().addExpense(USER, "HOTEL");
        // The report is seeded with status MIS, and the test expects that state to make it
        // selectable in the chooser.
        int report = server.backend().addReport(USER, "Lyon trip", "MIS");
        MainActivity main = signIn(USER, "tstmob");

        // Opens the Taxi row's menu in the first tab and picks the submit entry, which starts the
        // chooser.
        rowMenu(rowShown(tab(main, 0), "Taxi"), R.id.expense_submit);
        SelectExpenseReportActivity select = started(main, SelectExpenseReportActivity.class);
        View validate = select.findViewById(R.id.select_expense_report_btn_validate);
        // Validate must start disabled and becomes usable only after a report row is picked.
        assertFalse(validate.isEnabled());
        rowShown(view(select, R.id.select_expense_report_recycler), "Lyon trip").performClick();
        // Lets the row click be handled before Validate is pressed.
        idle();
        click(select, R.id.select_expense_report_btn_validate);

        // Taxi is already in the report here, so the same add/remove button adds Hotel but removes
        // Taxi.
        ExpenseReportDetailOrSubmitActivity submission = started(select, ExpenseReportDetailOrSubmitActivity.class);
        RecyclerView rows = view(submission, R.id.fragment_submit_expense_recycler);
        rowShown(rows, "Hotel night").findViewById(R.id.expense_submittable_add_remove_button).performClick();
        // Adding moves an expense to VEN on the server, and removing brings it back to ECS, as the
        // next wait shows.
        waitFor("hotel added on the server", () -> "VEN".equals(serverExpense(hotel).get("status").getAsString()));
        rowShown(rows, "Taxi").findViewById(R.id.expense_submittable_add_remove_button).performClick();
        waitFor("taxi removed on the server", () -> "ECS".equals(serverExpense(taxi).get("status").getAsString()));
        toolbarMenu(submission, R.id.tool_activity_submit, R.id.expense_report_detail_submit);
        waitFor("submission screen closed", submission::isFinishing);
        // Results go back in reverse opening order: submission to chooser, then chooser to main.
        returnResult(submission, select);
        returnResult(select, main);

        // After submitting, the report and the one expense left in it are both SOU.
        assertEquals("SOU", serverReport(report).get("status").getAsString());
        assertEquals("SOU", serverExpense(hotel).get("status").getAsString());
        RecyclerView ongoing = tab(main, 0);
        // Hotel leaves the on-going tab, Taxi stays there because it was removed before
        // submitting, and tab 2 now lists the report.
        waitFor("hotel leaves the on-going tab", () -> row(ongoing, "Hotel night") == null);
        assertTrue(Screen.text(main), row(ongoing, "Taxi") != null);
        rowShown(tab(main, 2), "Lyon trip");
    }

    /**
     * With no report to choose, the chooser shows the server's message while both selected
     * expenses wait in ASO. Backing out returns them to ECS.
     */
    @Test
    public void multiSelectionWithNoReportInProgressShowsTheServerMessageAndBackReturnsTheExpenses() {
        int taxi = server.backend().addExpense(USER, "TAXI");
        int hotel = server.backend().addExpense(USER, "HOTEL");
        MainActivity main = signIn(USER, "tstmob");

        // The long click starts multi-selection, so the plain click that follows adds Hotel to it
        // instead of opening it.
        rowShown(tab(main, 0), "Taxi").performLongClick();
        idle();
        rowShown(tab(main, 0), "Hotel night").performClick();
        idle();
        // The submit action is looked up through the window's decor view, not the activity, to
        // reach it while the selection is active.
        main.getWindow().getDecorView().findViewById(R.id.expense_submit).performClick();
        SelectExpenseReportActivity select = started(main, SelectExpenseReportActivity.class);

        assertEquals("No expense report in progress: create a new one", dialogMessage());
        assertEquals("ASO", serverExpense(taxi).get("status").getAsString());
        assertEquals("ASO", serverExpense(hotel).get("status").getAsString());
        select.onBackPressed();
        waitFor("expenses back on-going on the server", () -> "ECS".equals(serverExpense(taxi).get("status").getAsString())
                && "ECS".equals(serverExpense(hotel).get("status").getAsString()));
    }

    /**
     * Leaving the submission screen by Back must undo the add. The expense returns to ECS and
     * loses its expenseReportInternalNumber field.
     */
    @Test
    public void leavingTheSubmissionScreenReturnsTheExpensesOnGoing() {
        int taxi = server.backend().addExpense(USER, "TAXI");
        server.backend().addReport(USER, "Lyon trip", "MIS");
        MainActivity main = signIn(USER, "tstmob");

        ExpenseReportDetailOrSubmitActivity submission = submitInto(main, "Taxi", "Lyon trip");
        assertEquals("VEN", serverExpense(taxi).get("status").getAsString());
        submission.onBackPressed();
        waitFor("taxi back on-going on the server", () -> "ECS".equals(serverExpense(taxi).get("status").getAsString()));
        assertFalse(serverExpense(taxi).has("expenseReportInternalNumber"));
    }

    /**
     * After the server refuses the report, submitting a refused expense opens the submission
     * screen directly, without the chooser. Both expenses then go in again with their report.
     */
    @Test
    public void refusedExpensesAreSubmittedAgainWithTheirReport() {
        server.backend().addExpense(USER, "TAXI");
        int train = server.backend().addExpense(USER, "TRAIN");
        int report = server.backend().addReport(USER, "Lyon trip", "MIS");
        MainActivity main = signIn(USER, "tstmob");
        ExpenseReportDetailOrSubmitActivity submission = submitInto(main, "Taxi", "Lyon trip");
        rowShown(view(submission, R.id.fragment_submit_expense_recycler), "Train ticket").findViewById(R.id.expense_submittable_add_remove_button).performClick();
        waitFor("train added on the server", () -> "VEN".equals(serverExpense(train).get("status").getAsString()));
        submit(submission, select, main);
        server.backend().refuseReport(report, "Missing receipt");

        // Tab 1 holds refused items and is refreshed so that it picks up the server-side refusal.
        RecyclerView refused = tab(main, 1);
        refresh(main, 1);
        rowMenu(rowShown(refused, "Train ticket"), R.id.expense_submit);
        ExpenseReportDetailOrSubmitActivity again = started(main, ExpenseReportDetailOrSubmitActivity.class);
        RecyclerView rows = view(again, R.id.fragment_submit_expense_recycler);
        // The report's expenses are fixed on resubmission: Taxi is listed without an add/remove
        // button.
        assertFalse(rowShown(rows, "Taxi").findViewById(R.id.expense_submittable_add_remove_button).isShown());
        assertTrue(row(rows, "Train ticket") != null);
        submit(again, main);

        assertEquals("SOU", serverReport(report).get("status").getAsString());
        // Only two expenses were seeded, so a count of 2 means every one of the user's expenses
        // ended SOU.
        assertEquals(2, server.backend().expenses(USER).stream().filter(e -> "SOU".equals(e.get("status").getAsString())).count());
        waitFor("refused tab emptied", () -> row(refused, "Taxi") == null && row(refused, "Train ticket") == null);
    }
}
