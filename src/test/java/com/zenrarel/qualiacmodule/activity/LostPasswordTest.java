/*
 * Covers the lost-password request from the sign-in screen and the reset reached through the
 * mailed link, against a stub server whose backend records the link it would mail. The request
 * flow opens LostPasswordActivity from the launcher, fills login and mail, and replays that
 * screen's result into the launcher with receiveResult; the launcher then shows the outcome. The
 * reset flow resolves the link to the activity that claims it, follows it to
 * ChangePasswordActivity and passes the biometric prompt. It sets a new password and, in one test,
 * signs in with it.
 */
package com.zenrarel.qualiacmodule.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import com.zenrarel.qdf.expensereports.AppTest;
import com.zenrarel.qdf.expensereports.Screen;
import com.zenrarel.qdf.expensereports.activities.InitActivity;
import com.zenrarel.qdf.expensereports.activities.MainActivity;
import com.zenrarel.qualiacmodule.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubs.server.StubServer;

/** U5 and U6: the lost-password request from the sign-in form, then the reset from the e-mailed link. */
public class LostPasswordTest extends AppTest {

    /**
     * Reads the current text of the TextView with the given id.
     */
    private String text(Activity activity, int id) {
        return this.<TextView>view(activity, id).getText().toString();
    }

    /** Sends the request from the sign-in form's link and returns the launcher screen that shows the outcome. */
    private Activity requestMail(String login, String mail) {
        Activity init = launch();
        enterServer(init);
        click(init, R.id.social_login_lost_password_button);
        // The intent is kept before next() takes the started activity, so the result can later be
        // replayed against it.
        Intent request = shadowOf(init).peekNextStartedActivity();
        LostPasswordActivity screen = next(init, LostPasswordActivity.class);
        // The URL field comes prefilled with the server entered on the launcher.
        assertEquals(server.baseUrl(), text(screen, R.id.lost_password_url_edit));
        type(screen, R.id.lost_password_login_edit, login);
        type(screen, R.id.lost_password_email_edit, mail);
        click(screen, R.id.lost_password_button);
        // The result code is checked, then copied with its intent into the launcher, where a
        // confirmation or an error appears later.
        assertEquals(LostPasswordActivity.result_code_lost_pwd, shadowOf(screen).getResultCode());
        shadowOf(init).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        return init;
    }

    @Test
    public void lostPasswordSendsTheMailAndConfirms() {
        Activity init = requestMail("tstmob", "tstmob@example.com");
        waitFor("confirmation", () -> Screen.text(init).contains(init.getString(R.string.change_password_send)));
        // The backend holds a mail link for TSTMOB, although the login was typed in lower case.
        assertNotNull(server.backend().lostPasswordLink("TSTMOB"));
    }

    @Test
    public void lostPasswordNeedsALoginOfThreeLettersAMailAndAUrl() {
        Activity init = launch();
        enterServer(init);
        click(init, R.id.social_login_lost_password_button);
        LostPasswordActivity screen = next(init, LostPasswordActivity.class);
        // A two-letter login keeps the button disabled, even with a valid mail.
        type(screen, R.id.lost_password_login_edit, "ts");
        type(screen, R.id.lost_password_email_edit, "tstmob@example.com");
        assertFalse(view(screen, R.id.lost_password_button).isEnabled());
        type(screen, R.id.lost_password_login_edit, "tstmob");
        // A mail with no @ and domain keeps it disabled.
        type(screen, R.id.lost_password_email_edit, "tstmob");
        assertFalse(view(screen, R.id.lost_password_button).isEnabled());
        type(screen, R.id.lost_password_email_edit, "tstmob@example.com");
        // A URL with no scheme or host keeps it disabled, though login and mail are now valid.
        type(screen, R.id.lost_password_url_edit, "expense/rest");
        assertFalse(view(screen, R.id.lost_password_button).isEnabled());
    }

    @Test
    public void unknownMailShowsTheServerError() {
        Activity init = requestMail("tstmob", "someone@example.com");
        waitFor("error dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The error dialog shows in place of the confirmation message.
        assertFalse(Screen.text(init).contains(init.getString(R.string.change_password_send)));
    }

    /** Opens the link of the mail as Android does: the activity whose intent filter takes it. */
    private Activity openMailLink(String link) {
        // The BROWSABLE category matches the way a link opened from a mail is resolved.
        // resolveActivity finds the activity whose filter takes it, and setting that class makes
        // start() launch exactly that one.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo target = context.getPackageManager().resolveActivity(view, 0);
        view.setClassName(target.activityInfo.packageName, target.activityInfo.name);
        return start(view);
    }

    @Test
    public void mailedLinkResetsThePasswordForTheNextSignIn() {
        requestMail("tstmob", "tstmob@example.com");
        // The link exists only once the launcher has made the request, so the test waits for it.
        waitFor("mail sent", () -> server.backend().lostPasswordLink("TSTMOB") != null);

        Activity link = openMailLink(server.backend().lostPasswordLink("TSTMOB"));
        // The link lands on the launcher, which goes on to ChangePasswordActivity.
        assertEquals(InitActivity.class, link.getClass());
        Intent request = shadowOf(link).peekNextStartedActivity();
        ChangePasswordActivity change = next(link, ChangePasswordActivity.class);
        // The login comes from the link and is locked, no old password is asked for, and the
        // server URL is shown already filled.
        assertEquals("TSTMOB", text(change, R.id.change_password_edit_login));
        assertFalse(view(change, R.id.change_password_edit_login).isEnabled());
        assertFalse(shown(change, R.id.change_password_old_password));
        assertTrue(shown(change, R.id.change_password_server_url));
        assertEquals(server.baseUrl(), text(change, R.id.change_password_edit_url));
        waitFor("biometric prompt", () -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        // The shadow approves the prompt the screen raised.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        type(change, R.id.change_password_edit_new_password, "n3wSecret");
        // The confirmation differs by one character, so the button stays disabled.
        type(change, R.id.change_password_edit_confirm_password, "n3wSecre");
        assertFalse("a mismatched confirmation cannot be sent", view(change, R.id.change_password_button).isEnabled());
        type(change, R.id.change_password_edit_confirm_password, "n3wSecret");
        click(change, R.id.change_password_button);
        waitFor("password changed", () -> change.isFinishing());
        assertEquals(ChangePasswordActivity.key_result_password_changed, shadowOf(change).getResultCode());

        // Replaying the change screen's result into the launcher shows the changed-password
        // message.
        shadowOf(link).receiveResult(request, shadowOf(change).getResultCode(), shadowOf(change).getResultIntent());
        waitFor("confirmation", () -> Screen.text(link).contains(link.getString(R.string.changed_password)));
        enterServer(link);
        type(link, R.id.social_login_on_premise_edit_user, "TSTMOB");
        type(link, R.id.social_login_on_premise_edit_password, "n3wSecret");
        click(link, R.id.social_login_on_premise_login_button);
        // tvNotNow appears once sign-in with the new password has succeeded, and dismissing it
        // leads to MainActivity.
        waitFor("signed in with the new password", () -> shown(link, R.id.tvNotNow));
        click(link, R.id.tvNotNow);
        waitFor("MainActivity", () -> shadowOf(link).peekNextStartedActivity() != null);
        next(link, MainActivity.class);
    }

    @Test
    public void theResetGoesToTheServerUrlTypedOnItsScreen() throws Exception {
        // A second stub server plays the server the mail came from, and it is stopped in finally.
        StubServer mailing = StubServer.start();
        try {
            // The mail was asked for from another device; on this one the app last entered the usual server.
            FormBody form = new FormBody.Builder().add("userCode", "TSTMOB").add("email", "tstmob@example.com")
                    .add("origin", "qlcqdfexpensereports").build();
            // The request is posted straight to that server's security/lostPassword endpoint, so
            // only its backend holds the link.
            try (Response sent = new OkHttpClient().newCall(new Request.Builder().url(mailing.baseUrl() + "security/lostPassword").post(form).build()).execute()) {
                assertEquals(200, sent.code());
            }
            // The app's entered server is the usual stub, not mailing.
            enterServer(launch());

            ChangePasswordActivity change = next(openMailLink(mailing.backend().lostPasswordLink("TSTMOB")), ChangePasswordActivity.class);
            waitFor("biometric prompt", () -> ShadowBiometricPrompt.getCurrentPrompt() != null);
            ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
            // The typed URL replaces the prefilled one, and the change must succeed against it.
            type(change, R.id.change_password_edit_url, mailing.baseUrl());
            type(change, R.id.change_password_edit_new_password, "n3wSecret");
            type(change, R.id.change_password_edit_confirm_password, "n3wSecret");
            click(change, R.id.change_password_button);
            waitFor("password changed", change::isFinishing);
            assertEquals(ChangePasswordActivity.key_result_password_changed, shadowOf(change).getResultCode());
        } finally {
            mailing.stop();
        }
    }
}
