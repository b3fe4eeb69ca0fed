/*
 * Tests two Settings actions: clearing cached documents, and the biometric switch on a device that
 * cannot authenticate. settings() signs in and opens the screen, and biometricStored() reads the
 * saved switch from the XRPU_PREFERENCES preferences file. A missing key reads as false there. The
 * document test builds its files and a matching Realm row before opening Settings, so the screen
 * finds them already in place.
 */
package com.zenrarel.qualiacmodule.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.hardware.biometrics.BiometricManager;
import android.widget.CompoundButton;

import com.zenrarel.qdf.expensereports.AppTest;
import com.zenrarel.qdf.expensereports.Screen;
import com.zenrarel.qdf.expensereports.activities.SettingsActivity;
import com.zenrarel.qualiacmodule.R;
import com.zenrarel.qualiacmodule.model.QlcDocument;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;

import java.io.File;

import io.realm.Realm;

public class AbstractSettingsActivityTest extends AppTest {

    /** Settings as a signed-in user opens them. */
    private SettingsActivity settings() {
        signIn("TSTMOB", "tstmob");
        return start(SettingsActivity.Companion.getIntent(context));
    }

    private boolean biometricStored() {
        // Mode 0 equals Context.MODE_PRIVATE, the same file and key the biometric tests read.
        return context.getSharedPreferences("XRPU_PREFERENCES", 0).getBoolean("BIOMETRIC_UNLOCK_ENABLED", false);
    }

    @Test
    public void clearingCachedDocumentsRemovesFilesAndRowsButKeepsLogs() throws Exception {
        File cache = context.getExternalCacheDir();
        File document = new File(cache, "expenseReports/JUSTIFICATIF/receipt.jpg");
        File log = new File(cache, "expenseReports/logs/logs_2024-01-01_10-00-00.log");
        // mkdirs returns false when the folder already exists, and && then skips createNewFile. So
        // this setup expects a fresh cache. The logs folder in the next line is new even though
        // expenseReports now exists, so its mkdirs returns true.
        assertTrue(document.getParentFile().mkdirs() && document.createNewFile());
        assertTrue(log.getParentFile().mkdirs() && log.createNewFile());
        Realm realm = Realm.getDefaultInstance();
        // Realm writes must run inside a transaction. The row links the document by its absolute
        // path.
        realm.executeTransaction(r -> {
            QlcDocument row = new QlcDocument();
            row.setLocalDataIdentifier("doc-1");
            row.setLocalFileName(document.getAbsolutePath());
            r.insertOrUpdate(row);
        });
        SettingsActivity settings = settings();

        click(settings, R.id.settings_advanced_button_remove_documents);

        // Clearing must delete every QlcDocument row, the file, and its JUSTIFICATIF folder, but
        // leave the logs folder untouched.
        waitFor("documents removed", () -> realm.where(QlcDocument.class).findAll().isEmpty());
        assertFalse(document.exists());
        assertFalse(document.getParentFile().exists());
        assertTrue(log.exists());
        assertTrue(Screen.text(settings).contains(settings.getString(R.string.documents_cache_cleared)));
    }

    /**
     * When the device reports that it cannot authenticate, the switch springs back off. Nothing is
     * stored, no prompt appears, and the screen shows the biometric_available text instead.
     */
    @Test
    public void biometricSwitchFallsBackOffWithoutHardware() {
        ((ShadowBiometricManager) Shadow.extract(context.getSystemService(BiometricManager.class))).setCanAuthenticate(false);
        SettingsActivity settings = settings();
        CompoundButton toggle = view(settings, R.id.settings_biometric_enabled);

        toggle.performClick();
        idle();

        assertFalse(toggle.isChecked());
        assertFalse(biometricStored());
        assertNull(ShadowBiometricPrompt.getCurrentPrompt());
        String text = Screen.text(settings);
        assertTrue(text, text.contains(settings.getString(R.string.biometric_available)));
    }
}
