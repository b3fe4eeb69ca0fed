/*
 * Tests QlcLoginTestHelper by subclassing it, as its users do. The subclass supplies the
 * burger-menu matcher and the account manager; start fixes the device id, rebuilds the singletons
 * and calls the helper's setup before registering the activity stack, and stop unregisters the
 * stack before the helper's after. One test signs in for screenshots and waits for the renewed
 * token; the other two run the helper's own checks on the login form.
 */
package com.zenrarel.qualiacmodule.utils.test;

import static androidx.test.espresso.Espresso.onView;
import static androidx.test.espresso.matcher.ViewMatchers.isAssignableFrom;
import static androidx.test.espresso.matcher.ViewMatchers.withParent;
import static androidx.test.espresso.matcher.ViewMatchers.withId;
import static org.hamcrest.Matchers.allOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.provider.Settings;
import android.widget.ImageButton;

import androidx.test.core.app.ApplicationProvider;
import androidx.test.espresso.ViewInteraction;

import brivotra.xrpu.androidfmwktest.mock.QlcBaseMockServerDispatcher;

import com.zenrarel.qdf.expensereports.AppProcessRunner;
import com.zenrarel.qualiacmodule.R;
import com.zenrarel.qualiacmodule.qualiacaccountmanager.CgdAccountManager;
import com.zenrarel.qualiacmodule.qualiacaccountmanager.LoginActivity;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import tools.fastlane.screengrab.Screengrab;

/** The login helper as an app's UI test subclasses it: its mock server on port 8090 with the library's dispatcher. */
@RunWith(AppProcessRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w400dp-h760dp-xhdpi")
public class QlcLoginTestHelperTest extends QlcLoginTestHelper {
    private final Context context = ApplicationProvider.getApplicationContext();
    /**
     * Set in start before setup, so getCgdAccountManager returns null until then.
     */
    private CgdAccountManager accountManager;
    private ActivityStack stack;

    @Override
    protected ViewInteraction getBurgerMenuAccessInteraction() {
        // The burger is matched by type and parent, an ImageButton that is a direct child of the
        // bottom app bar, not by an id.
        return onView(allOf(isAssignableFrom(ImageButton.class), withParent(withId(R.id.bottom_app_bar))));
    }

    @Override
    public CgdAccountManager getCgdAccountManager() {
        return accountManager;
    }

    @Before
    public void start() throws Exception {
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "5e1c0dd3a1b2c3d4");
        Singletons.reset(context);
        accountManager = CgdAccountManager.Companion.getInstance(context);
        // getContextForDispatcher comes from the helper; the library dispatcher is used with
        // nothing overridden.
        setup(true, true, new QlcBaseMockServerDispatcher(getContextForDispatcher()) {
        }, accountManager);
        stack = ActivityStack.register();
    }

    @After
    public void stop() {
        stack.unregister();
        // The stack goes first, so the activities it built are destroyed before the helper's after
        // runs.
        after();
    }

    @Test
    public void loginForScreenshotsRenewsTheAccountTokensThroughTheMockServer() throws Exception {
        // Started without its extras, the screen renews the tokens of the account there is.
        accountManager.setUpAccount("TSTMOB", "http://localhost:8090/", "Test", "MOBILE", "1001");
        loginForSpoonScreenShots(LoginActivity.class);

        AccountManager accounts = AccountManager.get(context);
        // The first account of that type; the test expects only the one it set up.
        Account account = accounts.getAccountsByType("zenrarel.com")[0];
        // The token is set later, not by the time loginForSpoonScreenShots returns, so it is
        // waited for before its value is compared.
        stack.waitFor("tokens", () -> accounts.peekAuthToken(account, "ZENRAREL_JWT_TOKEN") != null);
        assertEquals("TSTMOB", account.name);
        assertEquals("mockAccessToken", accounts.peekAuthToken(account, "ZENRAREL_JWT_TOKEN"));
        String[] shots = new File(context.getDir("screengrab", Context.MODE_PRIVATE), Screengrab.getLocale() + "/images/screenshots").list();
        // Exactly two files must exist, each a login or lost_password screenshot with an optional
        // tail of digits and underscores, e.g. 00_login.png,00_lost_password_1.png in either
        // order; the joined list is also the failure message.
        assertTrue(String.join(",", shots), String.join(",", shots).matches("00_(login|lost_password)[_0-9]*\\.png,00_(login|lost_password)[_0-9]*\\.png"));
    }

    @Test
    public void loginScreenIsFilledFromTheCacheAndNeedsAValidUrl() {
        loginWithAccountInformationInCache(context.getPackageName(), "2024.1.1", accountManager);
    }

    @Test
    public void loginButtonIsEnabledOnlyWithUserPasswordAndValidUrl() {
        loginButtonTest(context.getPackageName(), "2024.1.1", accountManager);
    }
}
