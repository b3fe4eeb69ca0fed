/*
 * Checks how sign-in and the lost-password request behave against a server whose HTTPS certificate
 * the device does not trust. Before each test the inherited server is replaced by one served over
 * TLS, and a key store provider is installed so that the "AndroidKeyStore" type can be loaded.
 * Sign-in is expected to store the fetched certificate under "localhost_0" and to mark the
 * localhost domain as HTTPS with a private certificate. A lost-password request must first show a
 * confirmation dialog: declining leaves the domain unauthorized and sends nothing, while accepting
 * authorizes the domain and triggers the mail.
 */
package com.zenrarel.qualiacmodule.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zenrarel.qdf.expensereports.AppTest;
import com.zenrarel.qualiacmodule.R;
import com.zenrarel.qualiacmodule.activity.LostPasswordActivity;
import com.zenrarel.qualiacmodule.model.QlcHttpDomain;
import com.zenrarel.qualiacmodule.model.managers.module.QlcHttpDomainManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.security.KeyStore;
import java.util.List;

import io.realm.Realm;
import stubs.keystore.AndroidKeyStoreProvider;
import stubs.server.StubServer;

/** The stand-in served over HTTPS with a self-signed certificate for localhost, which the device does not trust. */
public class ServiceManagerTest extends AppTest {

    @Before
    public void httpsServer() throws IOException {
        // Installed first so that the "AndroidKeyStore" type requested later in this class
        // resolves.
        AndroidKeyStoreProvider.install();
        // The inherited server is stopped before the field is reassigned, so helpers such as
        // server.baseUrl() all point at the HTTPS server afterwards.
        server.stop();
        server = StubServer.start(0, true);
    }

    /**
     * Reads the "localhost" domain record from the default Realm again on each call, so each
     * assertion sees the state left by the latest action.
     */
    private static QlcHttpDomain localhost() {
        return QlcHttpDomainManager.getDomain(Realm.getDefaultInstance(), "localhost");
    }

    @Test
    public void signInOverHttpsTrustsTheCertificateFetchedFromTheServer() throws Exception {
        signIn("TSTMOB", "tstmob");

        KeyStore store = KeyStore.getInstance("AndroidKeyStore");
        store.load(null);
        // The certificate the server presented must be stored under the alias "localhost_0", and
        // the domain must list that single alias and no other.
        assertEquals(server.certificate(), store.getCertificate("localhost_0"));
        QlcHttpDomain domain = localhost();
        assertTrue(domain.isHttps());
        assertTrue(domain.isPrivateCertificate());
        assertEquals(List.of("localhost_0"), List.copyOf(domain.getCertificateNames()));
    }

    @Test
    public void theUncheckedServerIdentityIsConfirmedBeforeALostPasswordRequest() {
        Activity init = launch();
        enterServer(init);

        AlertDialog dialog = askForLostPassword(init);
        // The unchecked-identity text is carried by the dialog's title, not by its message.
        assertEquals(init.getString(R.string.unchecked_server_identity),
                ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // Declining must leave the domain unauthorized, and the backend must have recorded no
        // lost-password link for the login, so no request reached it.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(localhost().isAuthorized());
        assertNull(server.backend().lostPasswordLink("TSTMOB"));

        // The whole form is filled again because the declined dialog ended the first attempt; this
        // time the positive button is clicked.
        askForLostPassword(init).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The backend records the link asynchronously, so the test polls until the link appears.
        waitFor("lost-password mail", () -> server.backend().lostPasswordLink("TSTMOB") != null);
        assertTrue(localhost().isAuthorized());
    }

    /** Fills the lost-password screen opened from the sign-in form; returns the confirmation then shown. */
    private AlertDialog askForLostPassword(Activity init) {
        click(init, R.id.social_login_lost_password_button);
        // The start intent is peeked before next() takes it, so that LostPasswordActivity's result
        // can later be fed back to init against this same request.
        Intent request = shadowOf(init).peekNextStartedActivity();
        LostPasswordActivity lost = next(init, LostPasswordActivity.class);
        type(lost, R.id.lost_password_url_edit, server.baseUrl());
        type(lost, R.id.lost_password_login_edit, "TSTMOB");
        type(lost, R.id.lost_password_email_edit, "tstmob@example.com");
        click(lost, R.id.lost_password_button);
        // Robolectric does not route a finished activity's result to its caller by itself, so the
        // result is delivered by hand; the confirmation appears only after init handles it.
        shadowOf(init).receiveResult(request, shadowOf(lost).getResultCode(), shadowOf(lost).getResultIntent());
        // The condition requires both an AlertDialog and isShowing, so a dialog of another type or
        // one that is already hidden does not end the wait.
        waitFor("confirmation", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }
}
