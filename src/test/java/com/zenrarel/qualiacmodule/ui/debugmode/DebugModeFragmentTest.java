/*
 * Exercises debug mode from the difficulty screen, reached either from the main screen's burger
 * menu or from the sign-in entry point. Turning the switch on must plant a Timber DebugTree, set
 * the flag in "XRPU_PREFERENCES" and create a timestamped log file under the external cache, which
 * the send button shares through a chooser as a file-provider URI. Turning the switch off must
 * undo all three and replace sending with a hint. Another test seeds log files dated seven and six
 * days back to check that a start replaces the older one and keeps the younger. Planted debug
 * trees are removed after each test because Timber's forest is static and would otherwise carry
 * into the next test.
 */
package com.zenrarel.qualiacmodule.ui.debugmode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.test.platform.app.InstrumentationRegistry;

import com.zenrarel.qdf.expensereports.Screen;
import com.zenrarel.qdf.expensereports.activities.ExpensesAppTest;
import com.zenrarel.qdf.expensereports.activities.MainActivity;
import com.zenrarel.qualiacmodule.R;
import com.zenrarel.qualiacmodule.activity.DifficultyActivity;
import com.zenrarel.qualiacmodule.fragment.Burger;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

/** The log is sent through the app's file provider, whose folders ExpensesAppTest starts afresh. */
public class DebugModeFragmentTest extends ExpensesAppTest {

    @After
    public void uprootDebugTrees() {
        // Only DebugTree instances are uprooted, so any other tree the app planted stays in place.
        Timber.forest().stream().filter(tree -> tree instanceof Timber.DebugTree).forEach(Timber::uproot);
    }

    private SharedPreferences preferences() {
        // Mode 0 is Context.MODE_PRIVATE, so this opens the same preferences file the app writes.
        return context.getSharedPreferences("XRPU_PREFERENCES", 0);
    }

    private boolean debugTreePlanted() {
        return Timber.forest().stream().anyMatch(tree -> tree instanceof Timber.DebugTree);
    }

    @Test
    public void debugModeRecordsLogsSendsThemIsRemindedOnMainAndStops() {
        MainActivity main = signIn("TSTMOB", "tstmob");
        Burger.tap(main, R.id.footer_difficulty);
        DifficultyActivity difficulty = next(main, DifficultyActivity.class);

        click(difficulty, R.id.debug_mode_switch);

        assertTrue(debugTreePlanted());
        assertTrue(preferences().getBoolean("KEY_SHARED_PREFERENCES_ENABLE_DEBUG_LOGS", false));
        File log = new File(preferences().getString("KEY_SHARED_PREFERENCES_DEBUG_LOGS_FILE_PATH", ""));
        assertTrue(log.exists());
        assertEquals(new File(context.getExternalCacheDir(), "expenseReports/logs"), log.getParentFile());
        // The name encodes the creation time as yyyy-MM-dd_HH-mm-ss, the same layout the last test
        // builds with SimpleDateFormat for its seeded files.
        assertTrue(log.getName(), log.getName().matches("logs_\\d{4}-\\d\\d-\\d\\d_\\d\\d-\\d\\d-\\d\\d\\.log"));

        click(difficulty, R.id.debug_mode_button_send_file);
        Intent chooser = shadowOf(difficulty).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        Uri attached = mail.getParcelableExtra(Intent.EXTRA_STREAM);
        // The provider's "logs" root maps to the log folder, so only the file name follows it in
        // the URI.
        assertEquals("content://com.zenrarel.qdf.expensereports.fileprovider/logs/" + log.getName(), attached.toString());

        // The reminder is expected only after MainActivity is paused and resumed, as it would be
        // on returning from the difficulty screen.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        idle();
        assertTrue(Screen.text(main), Screen.text(main).contains(main.getString(R.string.debugging_mode_enabled)));

        // Turning the switch off must also delete the log file created above.
        click(difficulty, R.id.debug_mode_switch);
        assertFalse(debugTreePlanted());
        assertFalse(preferences().getBoolean("KEY_SHARED_PREFERENCES_ENABLE_DEBUG_LOGS", true));
        assertFalse(log.exists());
        click(difficulty, R.id.debug_mode_button_send_file);
        // With debug mode off, the send button starts nothing and shows a hint instead.
        assertNull(shadowOf(difficulty).getNextStartedActivity());
        assertTrue(Screen.text(difficulty).contains(difficulty.getString(R.string.enable_to_access_log_file)));
    }

    @Test
    public void debugModeFromSignInLogsTheSignInHttpBodies() {
        Activity init = launch();
        waitFor("difficulty link", () -> shown(init, R.id.sign_in_entry_point_button_difficulty));
        click(init, R.id.sign_in_entry_point_button_difficulty);
        DifficultyActivity difficulty = next(init, DifficultyActivity.class);
        click(difficulty, R.id.debug_mode_switch);
        // Finishing the difficulty screen makes init the active screen again, and clearing
        // ShadowLog means only lines logged during the sign-in are searched.
        difficulty.finish();
        ShadowLog.clear();

        enterServer(init);
        type(init, R.id.social_login_on_premise_edit_user, "TSTMOB");
        type(init, R.id.social_login_on_premise_edit_password, "tstmob");
        click(init, R.id.social_login_on_premise_login_button);

        // The match requires a logged sign-in response body containing the first name "Test",
        // tagged for OkHttp.
        waitFor("sign-in bodies in the log", () -> ShadowLog.getLogsForTag("CGDLOG_OkHttp").stream()
                .anyMatch(line -> line.msg.contains("\"firstName\":\"Test\"")));
    }

    @Test
    public void aLogFileOlderThanItsLifetimeIsReplacedAtStartAndAYoungerOneKept() throws Exception {
        File logs = new File(context.getExternalCacheDir(), "expenseReports/logs");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.FRANCE);
        // 86_400_000 ms is one day, so old is dated seven days back and young six days back; both
        // halves of the test hold only if the file lifetime lies between the two.
        File old = new File(logs, "logs_" + format.format(new Date(System.currentTimeMillis() - 7L * 86_400_000)) + ".log");
        File young = new File(logs, "logs_" + format.format(new Date(System.currentTimeMillis() - 6L * 86_400_000)) + ".log");
        // mkdirs returns false when the folder already exists, so this assertion relies on that
        // folder being absent at the start.
        assertTrue(logs.mkdirs() && old.createNewFile() && young.createNewFile());
        // commit writes synchronously, so the launch below already sees both values.
        preferences().edit().putBoolean("KEY_SHARED_PREFERENCES_ENABLE_DEBUG_LOGS", true)
                .putString("KEY_SHARED_PREFERENCES_DEBUG_LOGS_FILE_PATH", old.getAbsolutePath()).commit();

        // A start with the old file recorded as the current one must delete it and record the path
        // of a new, existing file.
        launch();
        assertFalse(old.exists());
        String path = preferences().getString("KEY_SHARED_PREFERENCES_DEBUG_LOGS_FILE_PATH", "");
        assertTrue(path, new File(path).exists() && !path.equals(old.getAbsolutePath()));

        // Recording the young file instead: the next start must keep both the file and the stored
        // path unchanged.
        preferences().edit().putString("KEY_SHARED_PREFERENCES_DEBUG_LOGS_FILE_PATH", young.getAbsolutePath()).commit();
        launch();
        assertTrue(young.exists());
        assertEquals(young.getAbsolutePath(), preferences().getString("KEY_SHARED_PREFERENCES_DEBUG_LOGS_FILE_PATH", ""));
    }
}
