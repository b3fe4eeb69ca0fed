/*
 * Covers the on-premise login form. A correct login and password must create exactly one account
 * of the app's type, holding the server URL and the user's first name, and must open MainActivity.
 * A wrong password must show the bad-credentials dialog, empty the password field and create no
 * account.
 */
package com.zenrarel.qualiacmodule.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.widget.TextView;

import com.zenrarel.qdf.expensereports.AppTest;
import com.zenrarel.qdf.expensereports.Screen;
import com.zenrarel.qdf.expensereports.activities.MainActivity;
import com.zenrarel.qualiacmodule.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class SignInTest extends AppTest {

    @Test
    public void signInCreatesTheAccountAndOpensTheExpenses() {
        MainActivity main = signIn("TSTMOB", "tstmob");

        AccountManager accounts = AccountManager.get(context);
        Account[] all = accounts.getAccountsByType("zenrarel.com");
        assertEquals(1, all.length);
        assertEquals("TSTMOB", all[0].name);
        assertEquals(server.baseUrl(), accounts.getUserData(all[0], "KEY_AM_SERVER_URL"));
        assertEquals("Test", accounts.getUserData(all[0], "KEY_AM_USER_FIRST_NAME"));
        // The screen text is passed as the failure message, so a failing check reports what was
        // actually shown.
        assertTrue(Screen.text(main), main.getWindow().getDecorView().isShown());
    }

    @Test
    public void wrongPasswordShowsItsMessageAndClearsThePassword() {
        Activity init = launch();
        enterServer(init);
        type(init, R.id.social_login_on_premise_edit_user, "TSTMOB");
        type(init, R.id.social_login_on_premise_edit_password, "wrong");
        click(init, R.id.social_login_on_premise_login_button);

        // The dialog appears asynchronously, so the test polls for a showing dialog before reading
        // its message.
        waitFor("error dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        String message = ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
        assertEquals(init.getString(R.string.bad_user_or_password), message);
        // The password field must be empty after the failed attempt.
        assertEquals("", this.<TextView>view(init, R.id.social_login_on_premise_edit_password).getText().toString());
        assertEquals(0, AccountManager.get(context).getAccountsByType("zenrarel.com").length);
    }
}
