/*
 * Checks app start when an account already exists. After a sign-in, expiring the backend's access
 * tokens forces initApp to be refused and retried with a refreshed token, after which MainActivity
 * opens without showing the entry point. When the backend reports an incompatible version, a
 * dialog naming both versions must ignore back presses and block navigation. Its positive button
 * then removes the account and restarts InitActivity, which shows the server entry point again.
 */
package com.zenrarel.qualiacmodule.ui.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zenrarel.qdf.expensereports.AppTest;
import com.zenrarel.qdf.expensereports.activities.InitActivity;
import com.zenrarel.qdf.expensereports.activities.MainActivity;
import com.zenrarel.qualiacmodule.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** U1: the start of the app with an account: initApp, then the expenses, or the blocking version dialog. */
public class InitAppTest extends AppTest {

    @Test
    public void startWithAnAccountCallsInitAppThenOpensTheExpenses() {
        signIn("TSTMOB", "tstmob");
        AccountManager accounts = AccountManager.get(context);
        Account account = accounts.getAccountsByType("zenrarel.com")[0];
        // The token is captured before expiry, so the test can tell that a new one was stored
        // afterwards.
        String token = accounts.peekAuthToken(account, "ZENRAREL_JWT_TOKEN");
        server.backend().expireAccessTokens();

        Activity init = launch();
        waitFor("MainActivity", () -> shadowOf(init).peekNextStartedActivity() != null);
        assertNotEquals("initApp was refused as expired and sent again with a refreshed token", token,
                accounts.peekAuthToken(account, "ZENRAREL_JWT_TOKEN"));
        assertFalse(shown(init, R.id.login_entry_point_edit_server_url));
        next(init, MainActivity.class);
    }

    @Test
    public void incompatibleServerBlocksThenLogsOutAndRestartsOnSignIn() {
        signIn("TSTMOB", "tstmob");
        server.backend().serverVersion = "2.0.0";

        Activity init = launch();
        waitFor("version dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        // The message must name both "1.0.0" and the "2.0.0" version set on the backend.
        assertTrue(message, message.contains("1.0.0") && message.contains("2.0.0"));
        // A back press must neither dismiss the dialog nor let any activity start while it is
        // showing.
        dialog.onBackPressed();
        idle();
        assertTrue("the dialog blocks", dialog.isShowing());
        assertEquals(null, shadowOf(init).peekNextStartedActivity());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("restart", () -> shadowOf(init).peekNextStartedActivity() != null);
        // The account is already gone by the time the restart is requested.
        assertEquals(0, AccountManager.get(context).getAccountsByType("zenrarel.com").length);
        Activity restarted = next(init, InitActivity.class);
        waitFor("sign-in entry point", () -> shown(restarted, R.id.login_entry_point_edit_server_url));
    }
}
