/*
 * Drives expense creation end to end under Robolectric against the stub server. Each test signs in
 * and opens the add screen from the main screen's button sheet. It picks a category and then a
 * nature by tapping their labels, validates to reach the form fragment tagged
 * FRAGMENT_CREATE_FORM, fills it and validates again to save. It then checks what the backend
 * stored for TSTMOB and the row in the main screen's first tab. The receipt tests first feed a
 * camera capture or a picked file back to the add screen as an activity result, and only then
 * choose the category.
 */
package com.zenrarel.qdf.expensereports.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Button;


import com.google.gson.JsonObject;
import com.zenrarel.qdf.expensereports.R;
import com.zenrarel.qdf.expensereports.Screen;
import com.zenrarel.qualiacmodule.activity.LoadingActivity;
import com.zenrarel.qualiacmodule.manager.ZenrarelSharedPreferencesManager;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Relies on the base class for the stub server, the context and the UI helpers such as tap,
 * typeIn, pick and waitFor.
 */
public class AddExpenseTest extends ExpensesAppTest {

    @Test
    public void anExpenseTypedByHandIsCreatedAndListed() {
        MainActivity main = signIn();
        AddExpenseActivity add = startAdding(main, com.zenrarel.qualiacmodule.R.string.add);
        Button validate = view(add, R.id.activity_add_expense_btn_validate);
        // Validate starts disabled, and tapping the category Meals alone leaves it disabled; only
        // the nature Meal lets the next click go through.
        assertFalse(validate.isEnabled());
        tap(add, "Meals");
        assertFalse(validate.isEnabled());
        tap(add, "Meal");
        click(add, R.id.activity_add_expense_btn_validate);
        // The form fields typed into below exist only once the fragment tagged
        // FRAGMENT_CREATE_FORM is attached, so the test waits for it after the first validate.
        waitFor("the form", () -> add.getSupportFragmentManager().findFragmentByTag(AddExpenseActivity.FRAGMENT_CREATE_FORM) != null);

        typeIn(add, "Amount incl. tax", "23.90");
        typeIn(add, "Comment", "Lunch with the team");
        pick(add, "Location", "France");
        pick(add, "Currency", "US dollar");
        click(add, R.id.activity_add_expense_btn_validate);
        // The second validate saves, and the activity finishing is the sign that the save ended.
        waitFor("the expense saved", add::isFinishing);
        returnTo(main, add);

        // The backend stores the typed 23.90 as 23.9 under amount.decimalValue, and stores the
        // picked labels as codes: France as FR, US dollar as USD and the nature Meal as MEAL.
        JsonObject expense = server.backend().expenses("TSTMOB").get(0);
        assertEquals(23.9, expense.getAsJsonObject("amount").get("decimalValue").getAsDouble(), 0.001);
        assertEquals("Lunch with the team", expense.get("comments").getAsString());
        assertEquals("FR", expense.get("zone").getAsString());
        assertEquals("USD", expense.get("expenditureCurrency").getAsString());
        assertEquals("MEAL", expense.get("expenditureNatureCode").getAsString());
        String row = rows(tab(main, 0)).get(0);
        // Rows read label | date | amount, with the amount in the picked currency, so 23.90 typed
        // with US dollar shows as $23.90; the date in the middle is not checked.
        assertTrue(row, row.startsWith("Meal | ") && row.endsWith(" | $23.90"));
        // The main screen also shows the added-expense message.
        assertTrue(Screen.text(main), Screen.text(main).contains(main.getString(R.string.result_added_expense)));
    }

    @Test
    public void aScreenRecreatedWithTheFormShownSavesTheExpenseItCreated() {
        MainActivity main = signIn();
        AddExpenseActivity add = startAdding(main, com.zenrarel.qualiacmodule.R.string.add);
        tap(add, "Meals");
        tap(add, "Meal");
        click(add, R.id.activity_add_expense_btn_validate);
        waitFor("the form", () -> add.getSupportFragmentManager().findFragmentByTag(AddExpenseActivity.FRAGMENT_CREATE_FORM) != null);

        // A rotation: the button of the new screen saves the expense rather than creating another one.
        AddExpenseActivity rotated = (AddExpenseActivity) controller(add).recreate().get();
        // Lets the recreated activity settle and restore its fragments before anything is typed
        // into it.
        idle();
        typeIn(rotated, "Amount incl. tax", "23.90");
        click(rotated, R.id.activity_add_expense_btn_validate);
        waitFor("the expense saved", rotated::isFinishing);

        // One expense, holding the amount typed only on the recreated screen, shows that the
        // second screen's save updated that expense and added no other.
        List<JsonObject> expenses = server.backend().expenses("TSTMOB");
        assertEquals(1, expenses.size());
        assertEquals(23.9, expenses.get(0).getAsJsonObject("amount").get("decimalValue").getAsDouble(), 0.001);
    }

    @Test
    public void aMileageExpenseOffersTheVehiclesOfItsScreen() {
        MainActivity main = signIn();
        AddExpenseActivity add = startAdding(main, com.zenrarel.qualiacmodule.R.string.add);
        tap(add, "Transport");
        tap(add, "Mileage allowance");
        click(add, R.id.activity_add_expense_btn_validate);
        waitFor("the form", () -> add.getSupportFragmentManager().findFragmentByTag(AddExpenseActivity.FRAGMENT_CREATE_FORM) != null);
        typeIn(add, "Quantity (km)", "120");
        pick(add, "Vehicle", "Car 5 HP");
        typeIn(add, "Departure city", "Paris");
        typeIn(add, "Arrival city", "Lyon");
        click(add, R.id.activity_add_expense_btn_validate);
        waitFor("the expense saved", add::isFinishing);
        returnTo(main, add);

        JsonObject expense = server.backend().expenses("TSTMOB").get(0);
        // The picked vehicle label Car 5 HP is stored as the identifier CAR5.
        assertEquals("CAR5", expense.get("vehicleIdentifier").getAsString());
        // No amount is typed: 120 km with that vehicle comes back as 60.0, that is 0.50 per km
        // here.
        assertEquals(60.0, expense.getAsJsonObject("amount").get("decimalValue").getAsDouble(), 0.001);
        String row = rows(tab(main, 0)).get(0);
        // A mileage row ends with the distance to two decimals and the cities as departure -
        // arrival, in place of a currency amount.
        assertTrue(row, row.startsWith("Mileage allowance | ") && row.endsWith(" | 120.00 km | Paris - Lyon"));
    }

    @Test
    public void aPictureTakenWithTheCameraIsUploadedAsTheReceipt() throws IOException {
        installCamera();
        MainActivity main = signIn();
        AddExpenseActivity add = startAdding(main, com.zenrarel.qualiacmodule.R.string.capture_picture);

        // The capture option starts an image-capture intent for a result, and its EXTRA_OUTPUT
        // tells where the picture must be written.
        Intent capture = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The camera app writes the picture where the app asks: the URI names a file of the app's cache (written directly, since
        // Robolectric on this JVM cannot close a provider's file descriptor).
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The path's leading /documents/ becomes expenseReports/, so /documents/x.jpg is written
        // as a 64 by 48 JPEG to expenseReports/x.jpg under the external cache.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", new File(context.getExternalCacheDir(), output.getPath().replaceFirst("^/documents/", "expenseReports/")));
        // The result carries no data intent, so the picture exists only in the file written above.
        shadowOf(add).receiveResult(capture, Activity.RESULT_OK, null);
        idle();
        tap(add, "Transport");
        tap(add, "Taxi");
        // Here a single validate is enough, and the test then waits for the receipt to reach the
        // server.
        click(add, R.id.activity_add_expense_btn_validate);
        waitFor("the receipt uploaded", () -> !documents().isEmpty());

        JsonObject expense = server.backend().expenses("TSTMOB").get(0);
        assertEquals(1, documents().size());
        JsonObject document = documents().get(0);
        // The receipt is tied to the expense by the expense's documentIdentifier equalling the
        // document's dataIdentifier.
        assertEquals(expense.get("documentIdentifier"), document.get("dataIdentifier"));
        assertEquals("JUSTIFICATIF", document.get("documentSelectedData").getAsString());
    }

    @Test
    public void withOcrOnAPickedReceiptIsReadByTheServerWhileLoadingShows() throws IOException {
        // The OCR setting is stored before sign-in, and with it the picked receipt is read by the
        // server.
        ZenrarelSharedPreferencesManager.Companion.getInstance(context).put("KEY_SHARED_PREFERENCES_USE_OCR", true);
        MainActivity main = signIn();
        AddExpenseActivity add = startAdding(main, com.zenrarel.qualiacmodule.R.string.select_picture);

        // Selecting a picture starts a chooser, and the intent it wraps is the document picker.
        Intent chooser = shadowOf(add).getNextStartedActivityForResult().intent;
        Intent open = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, open.getAction());
        // Registers the test's provider so that the URI returned below, built from a local file,
        // can be opened by the app.
        Robolectric.setupContentProvider(PickedFiles.class, PickedFiles.AUTHORITY);
        File receipt = new File(context.getFilesDir(), "receipt.pdf");
        // The receipt holds plain text with a place, the date 03/02/2024 and a total of 42.50 EUR,
        // and this is what the server reads.
        Files.write(receipt.toPath(), "Restaurant du port 03/02/2024 TOTAL 42.50 EUR".getBytes(StandardCharsets.ISO_8859_1));
        shadowOf(add).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(PickedFiles.uri(receipt)));
        idle();
        tap(add, "Meals");
        tap(add, "Meal");
        view(add, R.id.activity_add_expense_btn_validate).performClick();
        // With OCR on, validating first starts LoadingActivity, which is taken here and waited on
        // until it finishes.
        LoadingActivity loading = next(add, LoadingActivity.class);
        waitFor("the receipt read", loading::isFinishing);
        returnTo(add, loading);
        // The form only appears once the loading screen's result has been handed back to the add
        // screen.
        waitFor("the form", () -> add.getSupportFragmentManager().findFragmentByTag(AddExpenseActivity.FRAGMENT_CREATE_FORM) != null);
        click(add, R.id.activity_add_expense_btn_validate);
        waitFor("the expense saved", add::isFinishing);
        returnTo(main, add);

        // No amount or date was typed: 03/02/2024 read day first gives Sat, February 3, 2024, and
        // 42.50 EUR gives €42.50.
        assertEquals(List.of("Meal | Sat, February 3, 2024 | €42.50"), rows(tab(main, 0)));
        // The uploaded document keeps the picked file's name.
        assertEquals("receipt.pdf", documents().get(0).get("file").getAsString());
    }

    @Test
    public void theAddSheetShownAtARotationClosesAndTheButtonOpensItAgain() {
        MainActivity main = signIn();
        // The sheet is open when the main screen is recreated; startAdding then clicks the button
        // again and must still reach the add screen.
        click(main, R.id.bottom_app_bar_fab);
        main = (MainActivity) controller(main).recreate().get();
        AddExpenseActivity add = startAdding(main, com.zenrarel.qualiacmodule.R.string.add);
        assertFalse(add.isFinishing());
    }

    /** Opens the add screen from the bottom sheet of the main screen's button. */
    private AddExpenseActivity startAdding(MainActivity main, int item) {
        click(main, R.id.bottom_app_bar_fab);
        tap(main, main.getString(item));
        // The sheet item's activity is not started at once, so the test polls until one is pending
        // before taking it.
        waitFor("the categories", () -> shadowOf(main).peekNextStartedActivity() != null);
        return next(main, AddExpenseActivity.class);
    }

    /** The receipts the server holds for the first expense of TSTMOB. */
    private List<JsonObject> documents() {
        List<JsonObject> expenses = server.backend().expenses("TSTMOB");
        // With no expense yet this returns an empty list instead of failing on get(0), which lets
        // waitFor poll it before the save lands.
        return expenses.isEmpty() ? List.of() : user().documents(expenses.get(0));
    }
}
