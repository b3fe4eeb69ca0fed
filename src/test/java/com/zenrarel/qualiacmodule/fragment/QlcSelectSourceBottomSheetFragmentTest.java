/*
 * Drives the expense creation screen to its document-source bottom sheet and checks what each
 * choice starts. The camera choice starts an image capture into a file-provider URI; once a
 * picture is written there and a result comes back, a document is stored. Cancel starts nothing,
 * and the files choice opens a chooser over a document picker. tapPictureZone reaches the screen,
 * sheet finds a showing dialog fragment by its tag, and tap clicks a button and then idles.
 * lastStartedForResult returns one start request and empties the queue. The tests rely on that
 * emptying: calling it before an action clears older requests, so the next call sees only what the
 * action started.
 */
package com.zenrarel.qualiacmodule.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.zenrarel.qdf.expensereports.activities.AddExpenseActivity;
import com.zenrarel.qdf.expensereports.activities.ExpensesAppTest;
import com.zenrarel.qdf.expensereports.activities.MainActivity;
import com.zenrarel.qualiacmodule.R;
import com.zenrarel.qualiacmodule.model.QlcDocument;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import io.realm.Realm;

public class QlcSelectSourceBottomSheetFragmentTest extends ExpensesAppTest {

    /** The expense creation screen, opened by hand from the main screen's button, and its picture zone tapped. */
    private AddExpenseActivity tapPictureZone() {
        // Signs in, taps the main screen's floating button, and picks the "add" row of the sheet
        // that opens. The add screen starts asynchronously, so the code waits for a queued start
        // before next() reads it.
        MainActivity main = signIn("TSTMOB", "tstmob");
        click(main, R.id.bottom_app_bar_fab);
        Burger.row(sheet(main, "add_expense"), main.getString(R.string.add)).performClick();
        waitFor("the categories", () -> shadowOf(main).peekNextStartedActivity() != null);
        AddExpenseActivity add = next(main, AddExpenseActivity.class);
        click(add, R.id.entity_document_layout);
        return add;
    }

    private static View sheet(FragmentActivity activity, String tag) {
        idle();
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        // Returns null when no fragment has the tag, when the fragment has no dialog, or when the
        // dialog is hidden; otherwise it returns the decor view so findViewById reaches the
        // sheet's buttons. Callers use the null result to assert that the sheet closed.
        return sheet == null || sheet.getDialog() == null || !sheet.getDialog().isShowing() ? null
                : sheet.getDialog().getWindow().getDecorView();
    }

    /** The latest screen the app asked to be started for a result; the earlier ones (kept for all activities) are dropped. */
    private static ShadowActivity.IntentForResult lastStartedForResult(Activity activity) {
        // Keeps the first entry taken from the queue and then drains the rest. The loop body is
        // empty because the condition itself removes one entry on each pass. The result is null
        // when nothing was queued.
        ShadowActivity.IntentForResult last = shadowOf(activity).getNextStartedActivityForResult();
        while (shadowOf(activity).getNextStartedActivityForResult() != null) {
            // newest first
        }
        return last;
    }

    private static void tap(View sheet, int id) {
        sheet.findViewById(id).performClick();
        // Idling after the click lets the sheet's dismissal and any started activity show up
        // before the next check.
        idle();
    }

    @Test
    public void aPictureTakenFromTheCameraChoiceIsShownAsTheDocument() throws Exception {
        installCamera();
        AddExpenseActivity add = tapPictureZone();

        tap(sheet(add, "select_source"), R.id.bottom_sheet_camera);

        assertNull(sheet(add, "select_source"));
        Intent capture = lastStartedForResult(add).intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output URI must belong to the app's file provider.
        assertEquals("com.zenrarel.qdf.expensereports.fileprovider", output.getAuthority());
        // Maps the provider path back to a real file: the leading "/documents/" in the URI path
        // becomes the "expenseReports/" folder under the external cache. For example,
        // "/documents/a.jpg" becomes "<external cache>/expenseReports/a.jpg". A picture is written
        // there before the result arrives, which plays the camera app's part.
        File picture = new File(context.getExternalCacheDir(), output.getPath().replaceFirst("^/documents/", "expenseReports/"));
        // A blank 64×48 JPEG is enough content for the screen to accept the file.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", picture);
        // Delivers RESULT_OK for the capture intent by hand, followed by idle() so the screen
        // handles the result before the checks.
        shadowOf(add).receiveResult(capture, Activity.RESULT_OK, null);
        idle();

        assertTrue(shown(add, R.id.btn_delete_picture));
        QlcDocument document = Realm.getDefaultInstance().where(QlcDocument.class).findFirst();
        // After a successful capture, the first stored document must have state 1 and a local file
        // that exists on disk.
        assertEquals(1, document.getState());
        assertTrue(new File(document.getLocalFileName()).exists());
    }

    @Test
    public void cancelStartsNothingAndFilesOpenTheDocumentPicker() {
        AddExpenseActivity add = tapPictureZone();

        // Clears start requests left over from opening the screen, so the null check after cancel
        // sees only what cancel started.
        lastStartedForResult(add);
        tap(sheet(add, "select_source"), R.id.bottom_sheet_cancel);
        assertNull(sheet(add, "select_source"));
        assertNull(lastStartedForResult(add));

        // Cancel closed the sheet, so the zone is tapped again to reopen it.
        click(add, R.id.entity_document_layout);
        tap(sheet(add, "select_source"), R.id.bottom_sheet_gallery);
        ShadowActivity.IntentForResult chooser = lastStartedForResult(add);
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        Intent open = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, open.getAction());
        // The picker must offer PDF, images and text, in this order, because assertArrayEquals
        // compares position by position.
        assertArrayEquals(new String[] {"application/pdf", "image/*", "text/*"}, open.getStringArrayExtra(Intent.EXTRA_MIME_TYPES));
        // A cancelled pick must leave the zone in its empty state: the choose prompt is shown and
        // no delete button is shown.
        shadowOf(add).receiveResult(chooser.intent, Activity.RESULT_CANCELED, null);
        idle();
        assertTrue(shown(add, R.id.tv_choose_picture));
        assertFalse(shown(add, R.id.btn_delete_picture));
    }
}
