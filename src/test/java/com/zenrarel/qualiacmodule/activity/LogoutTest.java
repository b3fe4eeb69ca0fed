/*
 * Signs in, logs out through the burger menu's footer entry, and checks each effect of logging
 * out. The account of type zenrarel.com is removed. The backend stub records a device entry for
 * the user. Files cached under expenseReports in the external cache are deleted. The app restarts
 * on InitActivity's sign-in entry point with the server URL filled in.
 */
package com.zenrarel.qualiacmodule.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenrarel.qdf.expensereports.activities.InitActivity;
import com.zenrarel.qdf.expensereports.activities.MainActivity;
import com.zenrarel.qualiacmodule.R;

import org.junit.Test;

import java.io.File;
import java.io.IOException;

/** U22: log out from the burger menu. */
public class LogoutTest extends SignedInTest {

    @Test
    public void logoutTellsTheServerRemovesTheAccountAndRestartsOnSignIn() throws IOException {
        MainActivity main = signIn("TSTMOB", "tstmob");
        File receipt = new File(main.getExternalCacheDir(), "expenseReports/receipt.jpg");
        // This file exists only so its deletion on logout can be observed. The assertion fails if
        // the folder already existed, because mkdirs then returns false.
        assertTrue(receipt.getParentFile().mkdirs() && receipt.createNewFile());

        burger(main, R.id.footer_logout);
        waitFor("restart", () -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(0, AccountManager.get(context).getAccountsByType("zenrarel.com").length);
        // The first device entry the backend stub holds must name the user and carry the piCnx
        // value set by logout.
        JsonObject device = server.backend().devices().get(0);
        assertEquals("TSTMOB", device.get("piUser").getAsString());
        assertEquals("I", device.get("piCnx").getAsString());
        waitFor("cached documents removed", () -> !receipt.exists());

        Activity restarted = next(main, InitActivity.class);
        waitFor("sign-in entry point", () -> shown(restarted, R.id.login_entry_point_edit_server_url));
        // After the restart, the URL field still holds the server's base URL.
        assertEquals(server.baseUrl(), this.<TextView>view(restarted, R.id.login_entry_point_edit_server_url).getText().toString());
        assertTrue(main.isFinishing());
    }
}
