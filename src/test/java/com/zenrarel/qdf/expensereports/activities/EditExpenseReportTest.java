/*
 * Edits the header of a report opened for submission and checks that the server stores the new
 * values and the submission screen shows the new title. The report is put on the server first so
 * that submitInto can pick it for the taxi expense. The edit screen starts from the submission's
 * toolbar menu, and its result goes back through returnResult.
 */
package com.zenrarel.qdf.expensereports.activities;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.zenrarel.qdf.expensereports.R;
import com.zenrarel.qdf.expensereports.Screen;

import org.junit.Test;

/** U16: the header of the report under submission edited, saved on the server and shown. */
public class EditExpenseReportTest extends ReportsAppTest {

    @Test
    public void savesTheEditedHeaderAndShowsIt() {
        server.backend().addExpense(USER, "TAXI");
        int number = server.backend().addReport(USER, "Lyon trip", "MIS");
        MainActivity main = signIn(USER, "tstmob");
        ExpenseReportDetailOrSubmitActivity submission = submitInto(main, "Taxi", "Lyon trip");

        toolbarMenu(submission, R.id.tool_activity_submit, R.id.expense_report_detail_edit);
        EditExpenseReportActivity edit = started(submission, EditExpenseReportActivity.class);
        // Row 0 holds the stored title before any change, so the form opens prefilled.
        assertEquals("Lyon trip", first(formRow(edit, 0), android.widget.EditText.class).getText().toString());
        typeInForm(edit, 0, "Lyon trade fair");
        typeInForm(edit, 4, "Stand B12");
        pickInForm(edit, 5, "Sales");
        click(edit, R.id.activity_expense_report_edition_btn_validate);
        waitFor("header saved", edit::isFinishing);
        returnResult(edit, submission);

        JsonObject report = serverReport(number);
        assertEquals("Lyon trade fair", report.get("title").getAsString());
        assertEquals("Stand B12", report.get("additionalText").getAsString());
        // "Sales" is stored as its code, while the type is left as it was given at creation.
        assertEquals("CC100", report.get("costCenter").getAsString());
        assertEquals("MIS", report.get("typology").getAsString());
        waitFor("the new title shown", () -> Screen.text(submission).contains("Lyon trade fair"));
    }
}
