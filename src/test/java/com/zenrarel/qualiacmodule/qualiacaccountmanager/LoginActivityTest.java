/*
 * Runs the sign-in screen against the test server and checks what ends up in the account manager.
 * A success stores the account, user data and tokens, and a wrong password stores nothing. Signing
 * in as the same user keeps the account, while another user replaces it. An HTTPS server with a
 * self-signed certificate triggers a confirmation whose answer decides whether sign-in goes on.
 * logIn fills in the URL, user and password and taps the button; the other helpers wait for the
 * screen to finish or for a dialog.
 */
package com.zenrarel.qualiacmodule.qualiacaccountmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zenrarel.qdf.expensereports.AppTest;
import com.zenrarel.qualiacmodule.R;
import com.zenrarel.qualiacmodule.model.managers.module.QlcHttpDomainManager;
import com.zenrarel.qualiacmodule.utils.test.Singletons;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import io.realm.Realm;
import stubs.keystore.AndroidKeyStoreProvider;
import stubs.server.StubServer;

public class LoginActivityTest extends AppTest {

    @Before
    public void freshSingletons() throws Exception {
        // Singletons are reset before every test so cached instances from an earlier test are not
        // reused.
        Singletons.reset(context);
    }

    private LoginActivity logIn(String password) {
        return logIn("TSTMOB", password);
    }

    private LoginActivity logIn(String user, String password) {
        // The screen is started directly from its creation intent, and the URL field gets the
        // running server's base URL.
        LoginActivity login = start(LoginActivity.createIntent(context, true, "1.0.0", null, "release", context.getPackageName(), "2024.1.1"));
        type(login, R.id.activity_login_edit_server_url, server.baseUrl());
        type(login, R.id.activity_login_edit_user, user);
        type(login, R.id.activity_login_edit_password, password);
        click(login, R.id.activity_login_login_button);
        return login;
    }

    @Test
    public void signingInCreatesTheAccount() {
        LoginActivity login = logIn("tstmob");

        // A success finishes the screen with RESULT_OK. It stores the server URL, the first name
        // and the refresh token as user data, and the access token as the auth token.
        waitFor("login finished", login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        AccountManager accounts = AccountManager.get(context);
        Account[] all = accounts.getAccountsByType("zenrarel.com");
        assertEquals(1, all.length);
        assertEquals("TSTMOB", all[0].name);
        assertEquals(server.baseUrl(), accounts.getUserData(all[0], "KEY_AM_SERVER_URL"));
        assertEquals("Test", accounts.getUserData(all[0], "KEY_AM_USER_FIRST_NAME"));
        assertNotNull(accounts.peekAuthToken(all[0], "ZENRAREL_JWT_TOKEN"));
        assertNotNull(accounts.getUserData(all[0], "KEY_AM_REFRESH_TOKEN"));
    }

    /** Signs a user in and returns whether the screen answered that the user changed. */
    private boolean changingUser(String user, String password) {
        LoginActivity login = logIn(user, password);
        waitFor("login finished", login::isFinishing);
        // The extra defaults to false when the result carries none.
        return shadowOf(login).getResultIntent().getBooleanExtra(LoginActivity.ARG_RESULT_CHANGING_USER_WHEN_REFRESH_TOKEN, false);
    }

    @Test
    public void theSameUserKeepsTheAccountAndAnotherReplacesIt() {
        AccountManager accounts = AccountManager.get(context);
        // The first sign-in creates the account. A marker is then stored on it to tell whether a
        // later sign-in keeps the account or recreates it.
        assertFalse(changingUser("ADURAND", "adurand"));
        accounts.setUserData(accounts.getAccountsByType("zenrarel.com")[0], "KEY_TEST_MARK", "kept");

        // The same user again is not reported as a change: there is still one account and the
        // marker is still there.
        assertFalse(changingUser("ADURAND", "adurand"));
        Account[] all = accounts.getAccountsByType("zenrarel.com");
        assertEquals(1, all.length);
        assertEquals("kept", accounts.getUserData(all[0], "KEY_TEST_MARK"));

        // A different user is reported as a change. There is still one account, now under the new
        // name, and the missing marker shows that the account was recreated rather than renamed.
        assertTrue(changingUser("CMARTIN", "cmartin"));
        all = accounts.getAccountsByType("zenrarel.com");
        assertEquals(1, all.length);
        assertEquals("CMARTIN", all[0].name);
        assertEquals(null, accounts.getUserData(all[0], "KEY_TEST_MARK"));
    }

    @Test
    public void wrongPasswordShowsItsErrorAndClearsThePassword() {
        LoginActivity login = logIn("wrong");

        // ProgressDialog is excluded because the progress shown during the request is also the
        // latest dialog for a while; the wait has to reach the error dialog.
        waitFor("error dialog", () -> ShadowDialog.getLatestDialog() != null && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog)
                && ShadowDialog.getLatestDialog().isShowing());
        String message = ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
        assertEquals(login.getString(R.string.bad_user_or_password), message);
        // After a wrong password, the password field is emptied, no account exists, and the screen
        // stays open.
        assertEquals("", this.<TextView>view(login, R.id.activity_login_edit_password).getText().toString());
        assertEquals(0, AccountManager.get(context).getAccountsByType("zenrarel.com").length);
        assertEquals(false, login.isFinishing());
    }

    /** Signs in to the stand-in served over HTTPS with a self-signed certificate; returns the confirmation then shown. */
    private AlertDialog uncheckedServerIdentity() throws IOException {
        AndroidKeyStoreProvider.install();
        // The server is restarted in its HTTPS form, and the field is reassigned so that later
        // baseUrl() calls and the shared teardown use the new server.
        server.stop();
        server = StubServer.start(0, true);
        LoginActivity login = logIn("tstmob");
        // Waits for an AlertDialog to show, then checks that its title is the unchecked-identity
        // text.
        waitFor("confirmation", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(login.getString(R.string.unchecked_server_identity),
                ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        return dialog;
    }

    private static boolean localhostAuthorized() {
        // Reads from the default Realm whether the localhost domain is marked authorized:
        // accepting the confirmation must set this flag, and refusing must leave it false.
        return QlcHttpDomainManager.getDomain(Realm.getDefaultInstance(), "localhost").isAuthorized();
    }

    @Test
    public void acceptingTheUncheckedServerIdentityLetsSignInGoOn() throws IOException {
        uncheckedServerIdentity().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        waitFor("account created", () -> AccountManager.get(context).getAccountsByType("zenrarel.com").length == 1);
        assertTrue(localhostAuthorized());
    }

    @Test
    public void refusingTheUncheckedServerIdentityStopsSignIn() throws IOException {
        uncheckedServerIdentity().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling lets the refusal's effects settle before the checks.
        idle();

        assertFalse(localhostAuthorized());
        assertEquals(0, AccountManager.get(context).getAccountsByType("zenrarel.com").length);
    }
}
