/*
 * Tests changing the password from Settings, where on this device a biometric prompt guards the
 * screen. open() clicks the Settings button, keeps the start intent, moves to
 * ChangePasswordActivity and waits for the prompt. fill() passes the prompt, types the old
 * password and the new one twice, then submits. A success finishes with
 * key_result_password_changed, which Settings turns into a message once the result is delivered. A
 * wrong old password shows an error and stays, and a cancelled prompt closes the screen.
 */
package com.zenrarel.qualiacmodule.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.biometrics.BiometricPrompt;
import android.widget.TextView;

import com.zenrarel.qdf.expensereports.activities.SettingsActivity;
import com.zenrarel.qualiacmodule.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowBiometricPrompt;

/** U7: change the password from Settings. */
public class ChangePasswordTest extends SignedInTest {

    /**
     * Kept so the result can later be matched to the request that started the screen.
     */
    private Intent request;

    /** Opens the screen from Settings; on this device with biometrics, the prompt comes first. */
    private ChangePasswordActivity open(SettingsActivity settings) {
        click(settings, R.id.settings_advanced_button_change_password);
        // Peeking leaves the intent queued for next to open the screen.
        request = shadowOf(settings).peekNextStartedActivity();
        ChangePasswordActivity change = next(settings, ChangePasswordActivity.class);
        waitFor("biometric prompt", () -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        return change;
    }

    private void fill(ChangePasswordActivity change, String old, String password) {
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        type(change, R.id.change_password_edit_old_password, old);
        type(change, R.id.change_password_edit_new_password, password);
        // The confirmation gets the same value as the new password, so the two always match.
        type(change, R.id.change_password_edit_confirm_password, password);
        click(change, R.id.change_password_button);
    }

    @Test
    public void changePasswordFromSettingsConfirmsIt() {
        SettingsActivity settings = settings(signIn("TSTMOB", "tstmob"));
        ChangePasswordActivity change = open(settings);
        assertEquals("TSTMOB", this.<TextView>view(change, R.id.change_password_edit_login).getText().toString());
        // A signed-in user already has a server, so the URL field is hidden.
        assertFalse("no server URL to type when signed in", shown(change, R.id.change_password_server_url));
        fill(change, "tstmob", "n3wSecret");
        waitFor("password changed", change::isFinishing);
        assertEquals(ChangePasswordActivity.key_result_password_changed, shadowOf(change).getResultCode());

        // Robolectric does not pass results between activities by itself, so the finished screen's
        // code and data are handed to Settings by hand.
        shadowOf(settings).receiveResult(request, shadowOf(change).getResultCode(), shadowOf(change).getResultIntent());
        waitFor("confirmation", () -> texts(settings).contains(settings.getString(R.string.success_update_password)));
    }

    @Test
    public void wrongOldPasswordShowsItsMessageAndStays() {
        ChangePasswordActivity change = open(settings(signIn("TSTMOB", "tstmob")));
        fill(change, "wrong", "n3wSecret");
        waitFor("error dialog", () -> alert() != null);
        // The alert must carry the bad_user_or_password text, and the screen stays open for
        // another try.
        assertEquals(change.getString(R.string.bad_user_or_password), alert());
        assertFalse(change.isFinishing());
    }

    @Test
    public void cancellingTheBiometricPromptClosesTheScreen() {
        ChangePasswordActivity change = open(settings(signIn("TSTMOB", "tstmob")));
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "cancelled");
        waitFor("screen closed", change::isFinishing);
    }
}
