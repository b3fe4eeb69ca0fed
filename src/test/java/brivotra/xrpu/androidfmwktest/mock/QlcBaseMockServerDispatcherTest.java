/*
 * Checks the library's MockWebServer dispatcher from the app's own screens. A MockWebServer
 * answers through a subclass that defers to the library unless the test has chosen an error for
 * the sign-in request. One test signs in through the launcher and checks the account the app
 * stores; the other opens LoginActivity once per error builder and checks the dialog each answer
 * produces. This server starts in a @Before that JUnit runs after AppTest's own, and it is shut
 * down after each test.
 */
package brivotra.xrpu.androidfmwktest.mock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.widget.TextView;

import com.zenrarel.qdf.expensereports.AppTest;
import com.zenrarel.qdf.expensereports.activities.MainActivity;
import com.zenrarel.qualiacmodule.R;
import com.zenrarel.qualiacmodule.qualiacaccountmanager.LoginActivity;
import com.zenrarel.qualiacmodule.utils.test.Singletons;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The library's dispatcher on MockWebServer, as an app's UI test serves the app from it. */
public class QlcBaseMockServerDispatcherTest extends AppTest {
    /**
     * This is a server of its own, separate from AppTest's, so the screens are given mock.url
     * rather than server.baseUrl.
     */
    private final MockWebServer mock = new MockWebServer();
    /**
     * It is created as a field so it can pass AppTest's context; the superclass field is assigned
     * before this class's initialisers run.
     */
    private final Answers dispatcher = new Answers();

    /** Answers as the library does, or the sign-in with one of its error builders. */
    private final class Answers extends QlcBaseMockServerDispatcher {
        /**
         * Null lets every request through to the library. Otherwise the value is known, unknown or
         * cause, and any other value selects the stack-trace answer.
         */
        String error;

        /**
         * The class is inner, not static, so it can reach the test's context.
         */
        Answers() {
            super(context);
        }

        @Override
        public MockResponse dispatch(RecordedRequest request) {
            // Only a path containing mobileAuthentication is turned into an error, so the requests
            // made before sign-in still get their normal answers.
            if (error == null || !request.getPath().contains("mobileAuthentication")) return super.dispatch(request);
            switch (error) {
                case "known": return getKnownErrorCauseHeaderMockResponse("com.zenrarel.errorcause", "AUTH-001");
                case "unknown": return getUnknownErrorCauseHeaderMockResponse("com.zenrarel.errorcause");
                case "cause": return getErrorMockResponseContainingJsonWithErrorCause("com.zenrarel.errorcause");
                default: return getErrorMockResponseContainingJsonWithStackTrace("com.zenrarel.errorcause");
            }
        }
    }

    @Before
    public void startMock() throws Exception {
        Singletons.reset(context);
        mock.setDispatcher(dispatcher);
        // Without an argument, start picks a free port; mock.url then gives the URL that the
        // screens are typed with.
        mock.start();
    }

    @After
    public void stopMock() throws Exception {
        mock.shutdown();
    }

    /**
     * Goes through the same steps as AppTest.signIn, but against this server, then checks that the
     * account manager holds the login and the token from the library's sign-in answer.
     */
    @Test
    public void theAppSignsInOnItsRoutesAndAssets() {
        Activity init = launch();
        waitFor("server URL field", () -> shown(init, R.id.login_entry_point_edit_server_url));
        type(init, R.id.login_entry_point_edit_server_url, mock.url("/").toString());
        click(init, R.id.login_entry_point_login_button);
        waitFor("login form", () -> shown(init, R.id.social_login_on_premise_edit_user));
        type(init, R.id.social_login_on_premise_edit_user, "TSTMOB");
        type(init, R.id.social_login_on_premise_edit_password, "tstmob");
        click(init, R.id.social_login_on_premise_login_button);
        // Sign-in ends either on MainActivity or on an offer to use biometrics first, which the
        // not-now button dismisses.
        waitFor("MainActivity or the biometric offer", () -> shadowOf(init).peekNextStartedActivity() != null || shown(init, R.id.tvNotNow));
        if (shown(init, R.id.tvNotNow)) click(init, R.id.tvNotNow);
        waitFor("MainActivity started", () -> shadowOf(init).peekNextStartedActivity() != null);
        next(init, MainActivity.class);

        AccountManager accounts = AccountManager.get(context);
        // This is the first account of the app's account type; with no account, the index fails
        // here before any assertion.
        Account account = accounts.getAccountsByType("zenrarel.com")[0];
        assertEquals("TSTMOB", account.name);
        assertEquals("mockAccessToken", accounts.peekAuthToken(account, "ZENRAREL_JWT_TOKEN"));
    }

    /**
     * Each case sets the error, then fills a fresh LoginActivity and reads the title and message
     * of the alert that follows the progress dialog.
     */
    @Test
    public void itsErrorAnswersReachTheScreenAsServerErrors() {
        // Each row holds the case name, the expected title and the expected message. The known
        // header and the stack trace get the technical title, while the unknown header and the
        // JSON cause get the business title.
        String[][] cases = {
                {"known", context.getString(R.string.technical_error), context.getString(R.string.bad_user_or_password)},
                {"unknown", context.getString(R.string.business_error), "UNKNOWN_HEADER"},
                {"cause", context.getString(R.string.business_error), "Invalid request parameters"},
                {"trace", context.getString(R.string.technical_error), "Internal server error"}};
        for (String[] expected : cases) {
            dispatcher.error = expected[0];
            // A new LoginActivity each time means no form is left over from the previous case.
            LoginActivity login = start(LoginActivity.createIntent(context, true, "1.0.0", null, "release", context.getPackageName(), "2024.1.1"));
            type(login, R.id.activity_login_edit_server_url, mock.url("/").toString());
            type(login, R.id.activity_login_edit_user, "TSTMOB");
            type(login, R.id.activity_login_edit_password, "tstmob");
            click(login, R.id.activity_login_login_button);

            // The ProgressDialog of the running request is also a dialog, so the wait skips it and
            // skips any dialog no longer showing.
            waitFor("error dialog", () -> ShadowDialog.getLatestDialog() != null && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog)
                    && ShadowDialog.getLatestDialog().isShowing());
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The case name is the assertion message, so a failure names the error builder it came
            // from.
            assertEquals(expected[0], expected[1], ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
            assertEquals(expected[0], expected[2], ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
            dialog.dismiss();
            // Clears the dialog record so the next case waits for a dialog of its own.
            ShadowDialog.reset();
        }
    }
}
