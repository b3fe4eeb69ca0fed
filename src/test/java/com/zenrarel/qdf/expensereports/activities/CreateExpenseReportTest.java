/*
 * Drives the creation of an expense report from the report choice shown while submitting an
 * expense, then checks the server record and the submission screen. newReportForm walks the
 * screens in order: sign-in, the row menu's submit entry, the report choice with its dialog
 * dismissed, then the new report button; it keeps the choice screen in select so the created
 * report can be returned to it. The first test fills the form and follows the result back; the
 * second gives an end before the start and expects the server's refusal.
 */
package com.zenrarel.qdf.expensereports.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonObject;
import com.zenrarel.qdf.expensereports.R;
import com.zenrarel.qdf.expensereports.Screen;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** U15: a report created from the report choice of a submission, and the submission going on with it. */
public class CreateExpenseReportTest extends ReportsAppTest {

    /** Opens the new report form from the report choice of an on-going expense's submission. */
    private AddExpenseReportActivity newReportForm() {
        MainActivity main = signIn(USER, "tstmob");
        rowMenu(rowShown(tab(main, 0), "Taxi"), R.id.expense_submit);
        select = started(main, SelectExpenseReportActivity.class);
        // The choice screen shows a dialog on arrival, which is dismissed before its new report
        // button is clicked.
        dialogMessage();
        ShadowDialog.getLatestDialog().dismiss();
        click(select, R.id.select_expense_report_btn_new_expense);
        return started(select, AddExpenseReportActivity.class);
    }

    @Test
    public void createsTheReportOnTheServerAndSubmitsIntoIt() {
        int taxi = server.backend().addExpense(USER, "TAXI");
        AddExpenseReportActivity add = newReportForm();
        View validate = add.findViewById(R.id.activity_add_expense_report_btn_validate);
        // The validate button stays disabled until both the title and the type are set: the type
        // alone leaves it disabled, adding the title enables it.
        assertFalse(validate.isEnabled());
        pickInForm(add, 1, "Training");
        assertFalse(validate.isEnabled());
        typeInForm(add, 0, "Paris fair");
        assertTrue(validate.isEnabled());
        // Form rows are addressed by position: 0 title, 1 type, 2 and 3 the dates, 5 the cost
        // centre; dates are typed as month/day/year and stored as year, month and day digits, as
        // the assertions below check.
        pickDateInForm(add, 2, "03/02/2026");
        pickDateInForm(add, 3, "03/06/2026");
        pickInForm(add, 5, "Engineering");
        click(add, R.id.activity_add_expense_report_btn_validate);
        waitFor("report created", add::isFinishing);
        // returnResult hands the finished form's result to select, which then starts the
        // submission screen.
        returnResult(add, select);

        ExpenseReportDetailOrSubmitActivity submission = started(select, ExpenseReportDetailOrSubmitActivity.class);
        JsonObject report = server.backend().reports(USER).get(0);
        assertEquals("Paris fair", report.get("title").getAsString());
        // The picked labels are stored as their codes: "Training" as "TRN" and "Engineering" as
        // "CC200".
        assertEquals("TRN", report.get("typology").getAsString());
        assertEquals("20260302", report.get("startDate").getAsString());
        assertEquals("20260306", report.get("endDate").getAsString());
        assertEquals("CC200", report.get("costCenter").getAsString());
        // The taxi expense now carries the new report's internal number, which shows the
        // submission went on into it.
        assertEquals(report.get("internalNumber"), serverExpense(taxi).get("expenseReportInternalNumber"));
        waitFor("the new report on the submission screen", () -> Screen.text(submission).contains("Paris fair"));
    }

    @Test
    public void aReportEndingBeforeItStartsIsRefusedWithTheServerMessage() {
        server.backend().addExpense(USER, "TAXI");
        AddExpenseReportActivity add = newReportForm();
        typeInForm(add, 0, "Paris fair");
        pickInForm(add, 1, "Training");
        pickDateInForm(add, 2, "03/06/2026");
        pickDateInForm(add, 3, "03/02/2026");
        click(add, R.id.activity_add_expense_report_btn_validate);

        // The server's message is shown as is in a dialog, the form stays open and no report is
        // stored.
        assertEquals("The end date is before the start date", dialogMessage());
        assertFalse(add.isFinishing());
        assertTrue(server.backend().reports(USER).isEmpty());
    }
}
