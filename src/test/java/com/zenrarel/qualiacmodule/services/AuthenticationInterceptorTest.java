/*
 * Exercises the app's HTTP authentication through real calls from MainActivity's expense service
 * to the stub server. Tokens live in the Android account of type zenrarel.com. The access token is
 * its ZENRAREL_JWT_TOKEN auth token, and its issue time is the KEY_AM_TOKENS_DATETIME user data,
 * which the tests backdate to force a refresh by age. The stub backend can also expire access or
 * refresh tokens. This covers the retry after a refused token, a refused refresh, and the logout
 * dialog.
 */
package com.zenrarel.qualiacmodule.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.zenrarel.qdf.expensereports.AppTest;
import com.zenrarel.qdf.expensereports.activities.InitActivity;
import com.zenrarel.qdf.expensereports.activities.MainActivity;
import com.zenrarel.qdf.expensereports.viewModel.MainActivityViewModel;
import com.zenrarel.qualiacmodule.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.spec.SecretKeySpec;

import io.jsonwebtoken.Jwts;
import okhttp3.Request;
import okhttp3.Response;
import timber.log.Timber;

public class AuthenticationInterceptorTest extends AppTest {

    private Account account() {
        // Takes the first account of that type, which signIn leaves in place.
        return AccountManager.get(context).getAccountsByType("zenrarel.com")[0];
    }

    private String accessToken() {
        return AccountManager.get(context).peekAuthToken(account(), "ZENRAREL_JWT_TOKEN");
    }

    /** Calls the home screen through the expense service the app injected into MainActivity. */
    private static Response homeScreen(MainActivity main) {
        // blockingFirst waits for the call, and raw() gives the OkHttp response, whose request()
        // is the request as actually sent after the headers were added.
        return main.getExpenseService().getExpenses().blockingFirst().response().raw();
    }

    @Test
    public void signedInCallsCarryTheAccessTokenAndTheModuleToken() {
        MainActivity main = signIn("TSTMOB", "tstmob");

        Response response = homeScreen(main);
        assertEquals(200, response.code());
        Request sent = response.request();
        String token = accessToken();
        assertEquals("Bearer " + token, sent.header("Authorization"));
        assertEquals("application/json; charset=utf-8", sent.header("Content-Type"));
        // Module-Token is a JWT signed with HMAC-SHA256 under a key made of two fixed parts and
        // the last ten characters of the current access token, so the key changes with each new
        // token.
        String secret = "5e29e90d7497a109" + "<MODULE_TOKEN_SALT>" + token.substring(token.length() - 10);
        Object apiKey = Jwts.parserBuilder().setSigningKey(new SecretKeySpec(secret.getBytes(), "HmacSHA256")).build()
                .parseClaimsJws(sent.header("Module-Token")).getBody().get("APIKEY");
        assertEquals("YOUR_API_KEY", apiKey);
    }

    @Test
    public void anAccessTokenExpiredOnTheDeviceIsRefreshedBeforeTheCall() {
        MainActivity main = signIn("TSTMOB", "tstmob");
        String old = accessToken();
        // The server still takes the token; on the device it was issued two hours ago, past its one-hour lifetime.
        issuedTwoHoursAgo();

        Response response = homeScreen(main);
        assertEquals(200, response.code());
        // The refresh replaced the stored token, and the call carried the new one.
        assertNotEquals(old, accessToken());
        assertEquals("Bearer " + accessToken(), response.request().header("Authorization"));

        // A refused refresh is the call's answer, though the server would still take the access token.
        issuedTwoHoursAgo();
        server.backend().expireRefreshTokens();
        Response refused = homeScreen(main);
        assertEquals(401, refused.code());
        // The 401 reaches the caller with the server's AUTH-006 error-cause header.
        assertEquals("AUTH-006", refused.header("com.zenrarel.errorcause"));
    }

    @Test
    public void aRefreshOutsideDebugModeLogsNoToken() {
        MainActivity main = signIn("TSTMOB", "tstmob");
        // A copy-on-write list, since log lines may be added from the call's thread while the test
        // reads them.
        List<String> logged = new CopyOnWriteArrayList<>();
        Timber.Tree log = new Timber.Tree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                logged.add(message);
            }
        };
        Timber.plant(log);
        try {
            issuedTwoHoursAgo();
            assertEquals(200, homeScreen(main).code());
        } finally {
            // Uprooted in finally so the tree is never left planted for other tests.
            Timber.uproot(log);
        }
        String refreshed = accessToken();
        // The new token is read after the refresh so its value is known, and it must appear in no
        // logged message.
        assertFalse(logged.stream().anyMatch(line -> line.contains(refreshed)));
    }

    private void issuedTwoHoursAgo() {
        // 7,200,000 ms is two hours, subtracted from now.
        AccountManager.get(context).setUserData(account(), "KEY_AM_TOKENS_DATETIME", String.valueOf(System.currentTimeMillis() - 7_200_000L));
    }

    @Test
    public void aRefusedAccessTokenIsRefreshedOnceAndTheCallRetried() {
        MainActivity main = signIn("TSTMOB", "tstmob");
        String old = accessToken();
        // The stub now refuses the current access token, so the call below only returns 200 if a
        // refresh and a retry happen.
        server.backend().expireAccessTokens();

        Response response = homeScreen(main);
        assertEquals(200, response.code());
        assertNotEquals(old, accessToken());
        assertEquals("Bearer " + accessToken(), response.request().header("Authorization"));
    }

    @Test
    public void anExpiredRefreshTokenLogsTheUserOutWithItsDialog() {
        MainActivity main = signIn("TSTMOB", "tstmob");
        server.backend().expireAccessTokens();
        server.backend().expireRefreshTokens();

        // The reload is started through the view model, so the failure with both tokens expired
        // shows on the screen rather than in the test.
        new ViewModelProvider(main).get(MainActivityViewModel.class).setIsRefreshing(true);
        waitFor("refresh-token dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.expired_refresh_token),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("restart", () -> shadowOf(main).peekNextStartedActivity() != null);

        // Confirming the dialog restarts at InitActivity, removes the account and finishes the
        // main screen.
        assertEquals(InitActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, AccountManager.get(context).getAccountsByType("zenrarel.com").length);
        assertTrue(main.isFinishing());
    }
}
