/*
 * Base for tests that drive the app through its real screens in one Robolectric process. Each test
 * gets a fresh server and device settings, opens activities from intents as the system would, and
 * moves the paused main looper forward only when a helper idles it or waitFor polls. Helpers type,
 * click and wait as a user would, and signIn chains them from the launcher. Every activity created
 * this way is torn down after the test, before the server stops.
 */
package com.zenrarel.qdf.expensereports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.zenrarel.qdf.expensereports.activities.MainActivity;
import com.zenrarel.qualiacmodule.R;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/**
 * Runs the app as its user does: the stand-in server on a localhost port, the Application and the activities
 * that the app starts, each created from the intent it was started with.
 */
@RunWith(AppProcessRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w400dp-h760dp-xhdpi")
public abstract class AppTest {
    /**
     * Set again by each test's startServer and stopped in stopServer.
     */
    protected StubServer server;
    protected final Context context = ApplicationProvider.getApplicationContext();
    /**
     * Holds every activity created by start, so stopServer can destroy the ones still alive.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // Device settings go first, before anything the test starts can read them.
        device(context);
        // Run with the system property app.log=true to see the app's Log output on the console.
        if (Boolean.getBoolean("app.log")) org.robolectric.shadows.ShadowLog.stream = System.out;
        server = StubServer.start();
    }

    /** What a device has and Robolectric's does not: an ANDROID_ID, the manifest's install-time permissions. */
    static void device(Context context) {
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "5e1c0dd3a1b2c3d4");
        shadowOf((Application) context).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.WAKE_LOCK);
    }

    @After
    public void stopServer() {
        for (ActivityController<?> controller : controllers) {
            // An activity already destroyed during the test is skipped. The rest go through pause,
            // stop and destroy, so their lifecycle cleanup runs while the server is still up.
            if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
        }
        server.stop();
    }

    /** Starts the launcher activity as the home screen does. */
    protected Activity launch() {
        // The launch intent names the manifest's launcher activity explicitly, so start can read
        // its class.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return start(intent);
    }

    /** Creates and resumes the activity that an intent names, as Android does on startActivity. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T start(Intent intent) {
        try {
            // The intent must name a component, since the class it names is what gets created; an
            // implicit intent fails here.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup runs create, start, post-create and resume and makes the window visible, as
            // for an activity reaching the front.
            ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
            controllers.add(controller);
            // Runs the work those callbacks posted on the main looper, which otherwise stays
            // paused.
            idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            // A class that the intent names but the test cannot load fails the test.
            throw new AssertionError(e);
        }
    }

    /** The next activity that `from` started, created. */
    protected <T extends Activity> T next(Activity from, Class<T> expected) {
        // Takes the intent off the shadow's queue, unlike the peek used in waitFor conditions, so
        // the same start is never returned twice.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started from " + from, intent);
        // Compares the started class by name, so a wrong screen fails before it is created.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return start(intent);
    }

    /** Runs the main looper while background work (network, Rx, coroutines) goes on, until the condition holds. */
    protected void waitFor(String what, BooleanSupplier condition) {
        // The budget is 30 seconds. The condition is checked first, so a condition that already
        // holds costs no idling.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            // Each round runs the looper's due tasks, then sleeps 10 ms so network and other
            // threads can post more; that allows at most about 3000 rounds.
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The text of the files that Crashlytics keeps for this run's session (user-data, userlog, event*) whose names start so. */
    protected String crashlyticsSession(String fileName) {
        // Each subdirectory under open-sessions is one session, and all of them are searched.
        File sessions = new File(context.getFilesDir(), ".com.google.firebase.crashlytics.files.v2:" + context.getPackageName() + "/open-sessions");
        StringBuilder text = new StringBuilder();
        File[] dirs = sessions.listFiles();
        // listFiles gives null when the directory does not exist yet, which counts as no sessions
        // and yields an empty string.
        for (File dir : dirs == null ? new File[0] : dirs) {
            File[] files = dir.listFiles((d, name) -> name.startsWith(fileName));
            for (File file : files == null ? new File[0] : files) {
                try {
                    // ISO-8859-1 maps every byte to one character, so any content decodes without
                    // error and callers can search it for ASCII text.
                    text.append(new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1));
                } catch (NoSuchFileException e) {
                    // Crashlytics renamed or removed it after the listing: its text is read on the next call
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        }
        return text.toString();
    }

    protected static void idle() {
        // Runs every task already due on the paused main looper, without moving its clock forward.
        ShadowLooper.idleMainLooper();
    }

    protected static <V extends View> V view(Activity activity, int id) {
        // Fails with the resource name instead of returning null, so the report names the missing
        // view.
        V view = activity.findViewById(id);
        assertNotNull("no view " + activity.getResources().getResourceName(id), view);
        return view;
    }

    protected static boolean shown(Activity activity, int id) {
        View view = activity.findViewById(id);
        // isShown is false when the view or any ancestor is not visible, or when the view is not
        // attached to a window.
        return view != null && view.isShown();
    }

    protected static void type(Activity activity, int id, String text) {
        TextView field = view(activity, id);
        // Sets the text directly, without key events; text watchers still fire, and idle then runs
        // whatever they posted.
        field.setText(text);
        idle();
    }

    protected static void click(Activity activity, int id) {
        View button = view(activity, id);
        // performClick calls the listener even on a disabled view, so this check stops a test from
        // doing what a user cannot.
        if (!button.isEnabled()) fail(activity.getResources().getResourceName(id) + " is disabled");
        button.performClick();
        idle();
    }

    /** Types the server URL on the entry point and goes on to the login form. */
    protected void enterServer(Activity init) {
        waitFor("server URL field", () -> shown(init, R.id.login_entry_point_edit_server_url));
        type(init, R.id.login_entry_point_edit_server_url, server.baseUrl());
        click(init, R.id.login_entry_point_login_button);
        waitFor("login form", () -> shown(init, R.id.social_login_on_premise_edit_user));
    }

    /** Signs in from the launcher with the server URL, a login and its password, and opens MainActivity. */
    protected MainActivity signIn(String login, String password) {
        Activity init = launch();
        enterServer(init);
        type(init, R.id.social_login_on_premise_edit_user, login);
        type(init, R.id.social_login_on_premise_edit_password, password);
        click(init, R.id.social_login_on_premise_login_button);
        try {
            waitFor("MainActivity or the biometric offer", () -> shadowOf(init).peekNextStartedActivity() != null
                    || shown(init, R.id.tvNotNow));
            if (shown(init, R.id.tvNotNow)) click(init, R.id.tvNotNow);
            waitFor("MainActivity started", () -> shadowOf(init).peekNextStartedActivity() != null);
        } catch (AssertionError e) {
            // A failed wait reports what the launcher screen shows, which tells a login error
            // apart from a slow answer.
            throw new AssertionError(e.getMessage() + "; screen:\n" + Screen.text(init), e);
        }
        return next(init, MainActivity.class);
    }
}
