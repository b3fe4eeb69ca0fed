/*
 * Opens an expense's screen from the main list, checks its fields, its receipt and its refusal
 * reason, and saves edits made through it. The receipt test follows the view intent into the app's
 * external cache; the replacement test deletes the picture, picks a file through the gallery path
 * and a test content provider, then checks both the server's documents and the cache. Activities
 * are moved by hand: open or next takes the started screen, and returnTo hands its result back to
 * main.
 */
package com.zenrarel.qdf.expensereports.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.zenrarel.qdf.expensereports.R;
import com.zenrarel.qdf.expensereports.Screen;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

public class EditExpenseTest extends ExpensesAppTest {

    @Test
    public void anExpenseShowsItsDetailAndReceiptAndItsEditsAreSaved() throws IOException {
        ServerUser user = user();
        int taxi = user.expense("TAXI", 12.5, "20240305", "Airport");
        // The receipt's bytes are plain text so the file the app writes can be compared as a
        // string.
        user.receipt(taxi, "ticket.jpg", "taxi ticket".getBytes(StandardCharsets.ISO_8859_1));
        MainActivity main = signIn();
        ExpenseDetailOrEditionActivity detail = openRow(main, 0);

        String screen = Screen.text(detail);
        // The trailing newline ties each value to the end of a line of the screen text rather than
        // to part of a longer text.
        assertTrue(screen, screen.contains("Airport\n") && screen.contains("Taxi\n") && screen.contains("Tue, March 5, 2024\n") && screen.contains("12.5\n"));
        // The wait ends once the choose-picture view is hidden, that is once the receipt is
        // displayed.
        waitFor("the receipt", () -> !shown(detail, com.zenrarel.qualiacmodule.R.id.tv_choose_picture));
        click(detail, com.zenrarel.qualiacmodule.R.id.entity_document_layout);
        // Tapping the document opens a chooser, whose wrapped intent views the file.
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The viewed URI's path starts with /documents/; with that replaced by expenseReports/ it
        // names the file under the external cache directory.
        File receipt = new File(context.getExternalCacheDir(), view.getData().getPath().replaceFirst("^/documents/", "expenseReports/"));
        assertEquals("taxi ticket", Files.readString(receipt.toPath(), StandardCharsets.ISO_8859_1));

        shadowOf(detail).clickMenuItem(R.id.expense_edit);
        idle();
        // Fields are found by their hint, and the amount is typed as text.
        typeIn(detail, "Amount incl. tax", "15.20");
        typeIn(detail, "Comment", "Airport, night fare");
        click(detail, R.id.activity_expense_detail_or_edition_btn_validate);
        waitFor("the expense saved", detail::isFinishing);
        returnTo(main, detail);

        JsonObject expense = server.backend().expenses("TSTMOB").get(0);
        // The server keeps the amount as a decimalValue, so 15.20 is checked against 15.2 within
        // 0.001.
        assertEquals(15.2, expense.getAsJsonObject("amount").get("decimalValue").getAsDouble(), 0.001);
        assertEquals("Airport, night fare", expense.get("comments").getAsString());
        assertEquals(List.of("Taxi | Tue, March 5, 2024 | €15.20"), rows(tab(main, 0)));
        assertTrue(Screen.text(main), Screen.text(main).contains(main.getString(R.string.result_save_done)));
    }

    @Test
    public void replacingTheReceiptDeletesTheOldDocumentAndUploadsTheNewOne() throws IOException {
        ServerUser user = user();
        int taxi = user.expense("TAXI", 12.5, "20240305", "Airport");
        user.receipt(taxi, "ticket.jpg", "taxi ticket".getBytes(StandardCharsets.ISO_8859_1));
        MainActivity main = signIn();
        // Here the edit screen is reached through the row's menu instead of a tap on the row.
        tab(main, 0).getChildAt(0).findViewById(R.id.expense_other).performClick();
        idle();
        choose(main.getString(com.zenrarel.qualiacmodule.R.string.modify));
        waitFor("the expense", () -> shadowOf(main).peekNextStartedActivity() != null);
        // next takes the started screen without first pausing and stopping main, as open would.
        ExpenseDetailOrEditionActivity edition = next(main, ExpenseDetailOrEditionActivity.class);
        waitFor("the receipt", () -> shown(edition, com.zenrarel.qualiacmodule.R.id.btn_delete_picture));

        // Deleting the picture and then tapping the document area opens the choice of source,
        // where the gallery entry is tapped.
        click(edition, com.zenrarel.qualiacmodule.R.id.btn_delete_picture);
        click(edition, com.zenrarel.qualiacmodule.R.id.entity_document_layout);
        tap(edition, edition.getString(com.zenrarel.qualiacmodule.R.string.gallery));
        // The test provider serves the picked file under its own authority, so the app can read it
        // through the returned URI.
        Robolectric.setupContentProvider(PickedFiles.class, PickedFiles.AUTHORITY);
        File picked = new File(context.getFilesDir(), "invoice.pdf");
        Files.write(picked.toPath(), "taxi invoice".getBytes(StandardCharsets.ISO_8859_1));
        // The gallery request is answered with the file's URI, as a picker would.
        shadowOf(edition).receiveResult(shadowOf(edition).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(PickedFiles.uri(picked)));
        waitFor("the picked invoice", () -> shown(edition, com.zenrarel.qualiacmodule.R.id.btn_delete_picture));
        click(edition, R.id.activity_expense_detail_or_edition_btn_validate);
        waitFor("the expense saved", edition::isFinishing);

        JsonObject expense = server.backend().expenses("TSTMOB").get(0);
        // The server holds a single document for this expense, the picked invoice, so the old
        // receipt was removed.
        waitFor("the new receipt alone", () -> user.documents(expense).size() == 1 && user.documents(expense).get(0).get("file").getAsString().equals("invoice.pdf"));
        // The cache holds only the new file's contents, so the old receipt's file was deleted
        // there too.
        waitFor("the old receipt's file removed, the picked one kept", () -> cachedReceipts().equals(List.of("taxi invoice")));
    }

    /** The contents of the receipt files that the app keeps in its cache. */
    private List<String> cachedReceipts() {
        List<String> texts = new ArrayList<>();
        // Files.walk goes into subfolders; the try closes the stream, and a missing folder fails
        // through UncheckedIOException.
        try (Stream<Path> files = Files.walk(new File(context.getExternalCacheDir(), "expenseReports").toPath())) {
            // The stream is cast to an Iterable so that the loop body can throw IOException, which
            // a lambda could not.
            for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) texts.add(Files.readString(file, StandardCharsets.ISO_8859_1));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return texts;
    }

    @Test
    public void aRefusedExpenseShowsWhyItWasRefused() {
        ServerUser user = user();
        // The hotel expense goes into a report that is then refused, which puts it in tab 1.
        int report = user.submittedReport("March trip", user.expense("HOTEL", 80, "20240301", "Night"));
        server.backend().refuseReport(report, "No receipt");
        MainActivity main = signIn();
        ExpenseDetailOrEditionActivity detail = openRow(main, 1);
        String screen = Screen.text(detail);
        // The reason shows under its label, each on its own line.
        assertTrue(screen, screen.contains("Refusal reason\nNo receipt\n"));
    }

    /** Taps the first row of a tab of the main screen and opens the expense's screen. */
    private ExpenseDetailOrEditionActivity openRow(MainActivity main, int tab) {
        tab(main, tab).getChildAt(0).performClick();
        idle();
        // The screen may be started after the click, so the test waits for the started intent
        // before opening it.
        waitFor("the expense", () -> shadowOf(main).peekNextStartedActivity() != null);
        return open(main, ExpenseDetailOrEditionActivity.class);
    }
}
