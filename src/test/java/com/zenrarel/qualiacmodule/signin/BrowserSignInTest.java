/*
 * Drives browser sign-in from start to finish without a real browser. Pressing the login button on
 * the server entry point makes init start AuthorizationManagementActivity; Browser runs that
 * activity, captures the VIEW intent it opens, fetches the page over HTTP, posts the form with its
 * hidden fields and reads the 302 Location. The redirect is then resolved to whichever activity
 * the manifest registers for it, the intent that activity forwards is handed to the paused
 * AuthorizationManagementActivity, and its result is passed back to init. The tests check the
 * created account's name, auth type and server URL, or that a redirect carrying only an error
 * leaves no account behind.
 */
package com.zenrarel.qualiacmodule.signin;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.zenrarel.qdf.expensereports.AppTest;
import com.zenrarel.qdf.expensereports.Screen;
import com.zenrarel.qdf.expensereports.activities.MainActivity;
import com.zenrarel.qualiacmodule.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** U4: the browser sign-in, its page opened through AuthorizationManagementActivity and its redirect delivered to the app. */
public class BrowserSignInTest extends AppTest {

    @Test
    public void passportSignInCreatesTheAccountAndOpensTheExpenses() throws IOException {
        server.backend().idProviders("PASSEPORT", "PASSEPORT", "ONPREMISE");
        Activity init = launchOnServer();
        MainActivity main = browserSignIn(init, "ADURAND", "adurand");
        // The expected account name "ADU" differs from the login "ADURAND" typed into the page.
        assertAccount("ADU", "PASSEPORT");
        assertTrue(main.getWindow().getDecorView().isShown());
    }

    @Test
    public void onPremiseSsoSignInCreatesTheAccount() throws IOException {
        server.backend().idProviders("ONPREMISESSO", "ONPREMISESSO", "ONPREMISE");
        Activity init = launchOnServer();
        browserSignIn(init, "CMARTIN", "cmartin");
        assertAccount("CMA", "ONPREMISESSO");
    }

    @Test
    public void redirectWithoutACodeShowsItsError() {
        server.backend().idProviders("PASSEPORT", "PASSEPORT");
        Activity init = launchOnServer();
        Browser tab = new Browser(init);
        // The redirect carries an error parameter and no code, so no sign-in can be completed from
        // it.
        tab.redirect(Uri.parse("qlcqdfexpensereports://oauth2redirect?error=access_denied"));
        waitFor("error snackbar", () -> Screen.text(init).contains("Failed to extract OAuth2 response from redirect"));
        // No account of the app's type may exist after the failed redirect.
        assertEquals(0, AccountManager.get(context).getAccountsByType("zenrarel.com").length);
    }

    private Activity launchOnServer() {
        Activity init = launch();
        // The entry point field can appear after launch, so the test waits for it before typing.
        waitFor("server URL field", () -> shown(init, R.id.login_entry_point_edit_server_url));
        type(init, R.id.login_entry_point_edit_server_url, server.baseUrl());
        click(init, R.id.login_entry_point_login_button);
        // Only checks that some activity was requested; the Browser constructor then takes that
        // intent and asserts that it targets AuthorizationManagementActivity.
        waitFor("the browser sign-in", () -> shadowOf(init).peekNextStartedActivity() != null);
        return init;
    }

    private MainActivity browserSignIn(Activity init, String login, String password) throws IOException {
        Browser tab = new Browser(init);
        // signIn returns the Location header verbatim, and redirect parses it as the URI that
        // Android would deliver.
        tab.redirect(Uri.parse(tab.signIn(login, password)));
        // init starts MainActivity asynchronously after it handles the result, hence the wait.
        waitFor("MainActivity", () -> shadowOf(init).peekNextStartedActivity() != null);
        return next(init, MainActivity.class);
    }

    /**
     * Requires exactly one account of the app's type, so an account left over from an earlier
     * sign-in also fails the check; the stored server URL must equal the server's base URL
     * exactly.
     */
    private void assertAccount(String name, String authType) {
        AccountManager accounts = AccountManager.get(context);
        Account[] all = accounts.getAccountsByType("zenrarel.com");
        assertEquals(1, all.length);
        assertEquals(name, all[0].name);
        assertEquals(authType, accounts.getUserData(all[0], "PREF_AUTH_TYPE"));
        assertEquals(server.baseUrl(), accounts.getUserData(all[0], "KEY_AM_SERVER_URL"));
    }

    /** The custom tab: AuthorizationManagementActivity, the page it opens, and the redirect Android brings back. */
    private class Browser {
        final Activity init;
        /**
         * The intent init started, kept so that the authorization result can later be delivered
         * against it.
         */
        final Intent request;
        /**
         * Controller of the authorization activity, held across the trip to the sign-in page and
         * back.
         */
        final ActivityController<AuthorizationManagementActivity> waiting;
        final Uri page;

        Browser(Activity init) {
            this.init = init;
            // getNextStartedActivity removes the intent from init's queue, so a second Browser
            // built on the same init would not see this request.
            request = shadowOf(init).getNextStartedActivity();
            assertEquals(AuthorizationManagementActivity.class.getName(), request.getComponent().getClassName());
            // setup() runs create, start and resume, and the activity opens the browser intent
            // during that sequence.
            waiting = Robolectric.buildActivity(AuthorizationManagementActivity.class, request).setup();
            Intent browser = shadowOf(waiting.get()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, browser.getAction());
            page = browser.getData();
            // Pausing and stopping puts the activity in the background, as it would be while the
            // browser is in front; redirect later restarts and resumes it.
            waiting.pause().stop();
        }

        /** Fills in the sign-in page's form and posts it; returns where the server redirects. */
        String signIn(String login, String password) throws IOException {
            String html = new String(new URL(page.toString()).openStream().readAllBytes(), UTF_8);
            // Login and password are appended without URL encoding, so they must not contain
            // characters such as & or =; the hidden values, by contrast, are encoded.
            StringBuilder form = new StringBuilder("login=" + login + "&password=" + password);
            // Matches only inputs written with exactly this attribute order and quoting; any other
            // hidden input is skipped without notice.
            Matcher hidden = Pattern.compile("<input type=\"hidden\" name=\"([^\"]+)\" value=\"([^\"]*)\">").matcher(html);
            while (hidden.find()) {
                // Decodes three HTML entities, with &amp; replaced last: "&amp;lt;" passes the
                // first two replacements unchanged and becomes "&lt;", not "<".
                String value = hidden.group(2).replace("&quot;", "\"").replace("&lt;", "<").replace("&amp;", "&");
                form.append('&').append(hidden.group(1)).append('=').append(URLEncoder.encode(value, UTF_8));
            }
            // "signInPage" is resolved against the page URL and replaces its last path segment, so
            // a page at .../auth/page?x posts to .../auth/signInPage.
            HttpURLConnection post = (HttpURLConnection) new URL(new URL(page.toString()), "signInPage").openConnection();
            // Redirects are not followed, so that the 302 status and its custom-scheme Location
            // can be read rather than fetched.
            post.setInstanceFollowRedirects(false);
            post.setDoOutput(true);
            post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = post.getOutputStream()) {
                out.write(form.toString().getBytes(UTF_8));
            }
            // Any status other than 302 fails here, before the Location header is read.
            assertEquals(302, post.getResponseCode());
            return post.getHeaderField("Location");
        }

        /** Android opens the activity whose intent filter takes the redirect, which hands it to the waiting screen. */
        void redirect(Uri redirect) {
            // The BROWSABLE category is added as a browser adds it, because intent filters that
            // accept links coming from a browser must declare that category.
            Intent view = new Intent(Intent.ACTION_VIEW, redirect).addCategory(Intent.CATEGORY_BROWSABLE);
            // Resolution goes through the manifest's intent filters; if no activity accepts the
            // scheme, target is null and the next line throws.
            ResolveInfo target = context.getPackageManager().resolveActivity(view, 0);
            view.setClassName(target.activityInfo.packageName, target.activityInfo.name);
            Activity receiver = start(view);
            // The receiving activity forwards an intent, which is handed to the waiting controller
            // as a new intent; restart and resume then let the activity handle the response and
            // finish.
            waiting.newIntent(shadowOf(receiver).getNextStartedActivity()).restart().resume();
            assertTrue(waiting.get().isFinishing());
            // The finishing activity's result code and data are delivered by hand to init against
            // the original request.
            shadowOf(init).receiveResult(request, shadowOf(waiting.get()).getResultCode(), shadowOf(waiting.get()).getResultIntent());
            idle();
        }
    }
}
