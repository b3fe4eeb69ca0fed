/*
 * Tests biometric unlock on a device reported as able to authenticate. After the first sign-in,
 * the unlock is offered through btnYes, and a successful prompt stores the flag and shows a
 * confirmation before MainActivity starts. On the next launch the prompt comes before MainActivity
 * and the offer is not repeated. In Settings, the switch is only saved after a successful prompt;
 * a cancelled prompt leaves it off.
 */
package com.zenrarel.qualiacmodule.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.biometrics.BiometricManager;
import android.hardware.biometrics.BiometricPrompt;
import android.widget.CompoundButton;

import com.zenrarel.qdf.expensereports.activities.MainActivity;
import com.zenrarel.qdf.expensereports.activities.SettingsActivity;
import com.zenrarel.qualiacmodule.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;

/** U8: biometric unlock offered once after sign-in, asked at each start, switched in Settings. */
public class BiometricUnlockTest extends SignedInTest {
    /**
     * Same preferences file and BIOMETRIC_UNLOCK_ENABLED key that the screens under test write to.
     */
    private SharedPreferences prefs;

    /**
     * Runs before each test, so every prompt in these tests can succeed or be cancelled at will.
     */
    @Before
    public void biometrics() {
        ((ShadowBiometricManager) Shadow.extract(context.getSystemService(BiometricManager.class))).setCanAuthenticate(true);
        prefs = context.getSharedPreferences("XRPU_PREFERENCES", Context.MODE_PRIVATE);
    }

    /**
     * Waits for a prompt to exist before succeeding it, then lets the resulting callbacks run.
     */
    private void authenticate() {
        waitFor("biometric prompt", () -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        idle();
    }

    @Test
    public void offeredOnceAfterSignInThenAskedAtTheNextStart() {
        Activity init = launch();
        enterServer(init);
        type(init, R.id.social_login_on_premise_edit_user, "TSTMOB");
        type(init, R.id.social_login_on_premise_edit_password, "tstmob");
        click(init, R.id.social_login_on_premise_login_button);
        waitFor("biometric offer", () -> shown(init, R.id.btnYes));
        click(init, R.id.btnYes);
        authenticate();
        // The flag is already stored when authentication succeeds, before the confirmation is
        // dismissed.
        assertTrue(prefs.getBoolean("BIOMETRIC_UNLOCK_ENABLED", false));
        waitFor("confirmation", () -> shown(init, R.id.biometric_confirmation_button_ok));
        click(init, R.id.biometric_confirmation_button_ok);
        waitFor("MainActivity", () -> shadowOf(init).peekNextStartedActivity() != null);
        next(init, MainActivity.class);

        // On the second launch the prompt must appear while btnYes stays hidden and nothing has
        // been started yet. MainActivity waits for authentication.
        Activity again = launch();
        waitFor("biometric prompt", () -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        assertFalse("offered once only", shown(again, R.id.btnYes));
        assertNull("the expenses wait for the prompt", shadowOf(again).peekNextStartedActivity());
        authenticate();
        waitFor("MainActivity", () -> shadowOf(again).peekNextStartedActivity() != null);
        next(again, MainActivity.class);
    }

    @Test
    public void settingsSwitchTakesEffectOnlyAfterThePrompt() {
        SettingsActivity settings = settings(signIn("TSTMOB", "tstmob"));
        CompoundButton toggle = view(settings, R.id.settings_biometric_enabled);
        assertFalse(toggle.isChecked());
        toggle.performClick();
        waitFor("biometric prompt", () -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        // A user cancel must leave both the switch and the stored flag off.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "cancelled");
        idle();
        assertFalse(toggle.isChecked());
        assertFalse(prefs.getBoolean("BIOMETRIC_UNLOCK_ENABLED", false));

        // The second try succeeds, so the flag is stored and the enabled message appears.
        toggle.performClick();
        authenticate();
        assertTrue(prefs.getBoolean("BIOMETRIC_UNLOCK_ENABLED", false));
        waitFor("confirmation", () -> texts(settings).contains(settings.getString(R.string.biometric_unlock_enabled)));
    }
}
