/*
 * Checks the server entry point: what it does with a typed URL, how it rejects bad URLs, and how
 * managed restrictions pre-fill it. A typed URL that lacks the base URL's last character and
 * carries a query must be stored in "XRPU_PREFERENCES" as the exact base URL and shown again on
 * the next launch. An empty URL or one without a scheme keeps the button disabled and, when
 * submitted from the keyboard, shows the format error with the URL in place of "$1". Restrictions
 * set on the RestrictionsManager shadow fill both the URL field and the user field of the login
 * form that follows.
 */
package com.zenrarel.qualiacmodule.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.RestrictionsManager;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.zenrarel.qdf.expensereports.AppTest;
import com.zenrarel.qualiacmodule.R;

import org.junit.Test;

/** U2 and C4: the server entry point, its URL rules and the managed configuration that pre-fills it. */
public class SignInEntryPointTest extends AppTest {

    /**
     * Returns the TextView's current text as a String.
     */
    private String text(Activity activity, int id) {
        return this.<TextView>view(activity, id).getText().toString();
    }

    @Test
    public void typedUrlIsNormalisedAndKeptForTheNextStart() {
        Activity init = launch();
        waitFor("server URL field", () -> shown(init, R.id.login_entry_point_edit_server_url));
        // Drops the base URL's last character and appends a query; if the base URL ends in
        // "/rest/", the typed value ends in "/rest?from=mail", and the stored value must be the
        // base URL again.
        String typed = server.baseUrl().substring(0, server.baseUrl().length() - 1) + "?from=mail";
        type(init, R.id.login_entry_point_edit_server_url, typed);
        click(init, R.id.login_entry_point_login_button);
        waitFor("login form", () -> shown(init, R.id.social_login_on_premise_edit_user));
        // The saved value is checked only after the login form shows, by which point the URL has
        // been accepted.
        assertEquals(server.baseUrl(), context.getSharedPreferences("XRPU_PREFERENCES", Context.MODE_PRIVATE).getString("KEY_AM_SERVER_URL", null));

        // A second launch in the same test must read the saved URL back into the field.
        Activity again = launch();
        waitFor("server URL field", () -> shown(again, R.id.login_entry_point_edit_server_url));
        assertEquals(server.baseUrl(), text(again, R.id.login_entry_point_edit_server_url));
    }

    @Test
    public void emptyOrMalformedUrlShowsItsErrorAndStays() {
        Activity init = launch();
        waitFor("server URL field", () -> shown(init, R.id.login_entry_point_edit_server_url));
        TextInputLayout input = view(init, R.id.login_entry_point_text_input_server_url);
        for (String url : new String[] {"", "localhost/expense/rest"}) {
            type(init, R.id.login_entry_point_edit_server_url, url);
            // With an invalid URL the button is disabled, so the test submits through the
            // keyboard's GO action instead, which still runs validation.
            assertFalse(view(init, R.id.login_entry_point_login_button).isEnabled());
            this.<TextView>view(init, R.id.login_entry_point_edit_server_url).onEditorAction(EditorInfo.IME_ACTION_GO);
            idle();
            // The error is bad_url_format with "$1" replaced by the rejected URL; for the empty
            // string, the placeholder is simply removed.
            assertEquals(init.getString(R.string.bad_url_format).replace("$1", url), String.valueOf(input.getError()));
        }
        assertTrue(shown(init, R.id.login_entry_point_edit_server_url));
        // The login form must not have opened for either URL.
        assertFalse(shown(init, R.id.social_login_on_premise_edit_user));
    }

    @Test
    public void managedConfigurationPreFillsTheServerAndTheUser() {
        Bundle restrictions = new Bundle();
        // Set before launch, so the values are present when the screen starts.
        restrictions.putString("com.brivotra.connections.ServerURL", server.baseUrl());
        restrictions.putString("com.brivotra.connections.Account.UserID", "CMARTIN");
        shadowOf((RestrictionsManager) context.getSystemService(Context.RESTRICTIONS_SERVICE)).setApplicationRestrictions(restrictions);

        Activity init = launch();
        waitFor("server URL field", () -> shown(init, R.id.login_entry_point_edit_server_url));
        assertEquals(server.baseUrl(), text(init, R.id.login_entry_point_edit_server_url));
        click(init, R.id.login_entry_point_login_button);
        waitFor("login form", () -> shown(init, R.id.social_login_on_premise_edit_user));
        // The user ID from the restrictions can be checked only after the click opens the login
        // form.
        assertEquals("CMARTIN", text(init, R.id.social_login_on_premise_edit_user));
    }
}
