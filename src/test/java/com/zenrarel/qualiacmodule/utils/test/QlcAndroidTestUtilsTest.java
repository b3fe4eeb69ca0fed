/*
 * Runs the account helpers against the app process. Before each test the device id is fixed, the
 * module singletons are rebuilt on this test's Application, a mock server is started and the
 * activity stack registered; the After method unregisters the stack and shuts the server down. The
 * first test sets up an account through the helpers, launches the app, dismisses the biometric
 * offer and signs out; the second checks that the removal helpers delete both the account and the
 * cached user id.
 */
package com.zenrarel.qualiacmodule.utils.test;

import static androidx.test.espresso.Espresso.onView;
import static androidx.test.espresso.action.ViewActions.click;
import static androidx.test.espresso.matcher.ViewMatchers.withId;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.provider.Settings;

import androidx.test.core.app.ApplicationProvider;

import brivotra.xrpu.androidfmwktest.mock.QlcBaseMockServerDispatcher;

import com.zenrarel.qdf.expensereports.AppProcessRunner;
import com.zenrarel.qdf.expensereports.activities.MainActivity;
import com.zenrarel.qualiacmodule.R;
import com.zenrarel.qualiacmodule.manager.ZenrarelSharedPreferencesManager;
import com.zenrarel.qualiacmodule.qualiacaccountmanager.CgdAccountManager;
import com.zenrarel.qualiacmodule.utils.LoginLogoutUtils;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

@RunWith(AppProcessRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w400dp-h760dp-xhdpi")
public class QlcAndroidTestUtilsTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    private final MockWebServer server = new MockWebServer();
    private CgdAccountManager accountManager;
    private ActivityStack stack;

    @Before
    public void start() throws Exception {
        // A fixed ANDROID_ID is set before the singletons are rebuilt, so every run sees the same
        // device id.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "5e1c0dd3a1b2c3d4");
        // Must come before getInstance, or the account manager would still belong to an earlier
        // test's Application.
        Singletons.reset(context);
        accountManager = CgdAccountManager.Companion.getInstance(context);
        // The library dispatcher is used as it is, with nothing overridden.
        server.setDispatcher(new QlcBaseMockServerDispatcher(context) {
        });
        server.start();
        stack = ActivityStack.register();
    }

    @After
    public void stop() throws Exception {
        // Unregistered first, which also destroys the activities the stack built, while the server
        // is still running.
        stack.unregister();
        server.shutdown();
    }

    @Test
    public void setUpAccountStartsTheAppSignedInAndTearDownSignsOut() throws Exception {
        QlcAndroidTestUtils.INSTANCE.setUpAccount(accountManager, server.getPort());
        QlcAndroidTestUtils.INSTANCE.setUpAccountAccessToken(accountManager);
        // The helper's token must be stored under the ZENRAREL_JWT_TOKEN type with the literal
        // value authToken.
        assertEquals("authToken", AccountManager.get(context).peekAuthToken(accountManager.getUserAccount(), "ZENRAREL_JWT_TOKEN"));

        // The launcher intent starts the app's entry activity; waitFor then pumps the stack until
        // the biometric offer's button is on screen.
        Activity init = stack.launch(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        stack.waitFor("the biometric offer", () -> init.findViewById(R.id.tvNotNow) != null);
        onView(withId(R.id.tvNotNow)).perform(click());
        // Tapping not now must lead on to MainActivity, which the stack builds from the intent the
        // app starts.
        stack.waitFor("MainActivity", () -> QlcAndroidTestUtils.INSTANCE.getCurrentActivity() instanceof MainActivity);

        QlcAndroidTestUtils.INSTANCE.tearDown(accountManager, true, true);
        // Removing the account is waited for rather than assumed to be done; afterwards the cached
        // user id must be empty.
        stack.waitFor("account removed", () -> !accountManager.hasUserAccount());
        assertEquals("", LoginLogoutUtils.INSTANCE.getPreInputUserIdFieldValue(context));
    }

    @Test
    public void setUpRemovesTheAccountAndTheCachedLogin() {
        QlcAndroidTestUtils.INSTANCE.setUpAccount(accountManager);
        // Caching a login makes ADU the pre-filled user id, which the removal helpers must then
        // clear.
        ZenrarelSharedPreferencesManager.Companion.getInstance(context).loginUser("ADU", "http://localhost:8080/");
        assertEquals("ADU", LoginLogoutUtils.INSTANCE.getPreInputUserIdFieldValue(context));

        QlcAndroidTestUtils.INSTANCE.setUpRemoveAccount();
        QlcAndroidTestUtils.INSTANCE.setUpRemoveClearSharedPreferences();

        assertTrue(!accountManager.hasUserAccount());
        assertEquals("", LoginLogoutUtils.INSTANCE.getPreInputUserIdFieldValue(context));
    }
}
