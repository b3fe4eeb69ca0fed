/*
 * Tests BurgerActivity through Home, a subclass that embeds BurgerFragment in its content view and
 * records each navigation id it receives. The test signs in and starts Home through Hosts.intent,
 * since Home is not in a manifest. It then checks that the user's name is shown, that the single
 * action reaches onNavigationActionSelected, and which screen each footer button starts. Logout
 * must restart on InitActivity with no account left. The static row and started helpers are also
 * used by CgdBottomAppBarActivityTest.
 */
package com.zenrarel.qualiacmodule.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrarel.qdf.expensereports.AppTest;
import com.zenrarel.qdf.expensereports.Screen;
import com.zenrarel.qdf.expensereports.activities.AboutActivity;
import com.zenrarel.qdf.expensereports.activities.InitActivity;
import com.zenrarel.qualiacmodule.R;
import com.zenrarel.qualiacmodule.exceptions.QlcServiceFunctionalException;
import com.zenrarel.qualiacmodule.exceptions.QlcServiceTechnicalException;
import com.zenrarel.qualiacmodule.fragment.BurgerFragment;
import com.zenrarel.qualiacmodule.model.QlcNavigationAction;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public class BurgerActivityTest extends AppTest {

    /** A caller's home screen: one navigation action, an about page, no settings, the burger embedded in the page. */
    public static class Home extends BurgerActivity {
        /**
         * Navigation ids in the order they were selected.
         */
        final List<Integer> selected = new ArrayList<>();

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // commitNow attaches the fragment and builds its views before onCreate returns, so the
            // test can find them right after start.
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, BurgerFragment.Companion.getInstance()).commitNow();
        }

        @Override
        public List<QlcNavigationAction> getNavigationActions() {
            // The test expects id 7 back when the "Expenses" row is clicked.
            return Collections.singletonList(new QlcNavigationAction(7, "Expenses", R.drawable.ic_attachment));
        }

        @Override
        public Intent getAboutIntent() {
            return AboutActivity.Companion.newInstance(this);
        }

        @Override
        public Intent getSettingsIntent() {
            // Returning null makes the settings footer start nothing, which the test asserts.
            return null;
        }

        @Override
        public View getSnackBarAnchorView() {
            return null;
        }

        @Override
        protected int getRootLayoutId() {
            return android.R.id.content;
        }

        @Override
        protected Integer getToolbarId() {
            return null;
        }

        @Override
        public void onNavigationActionSelected(int navigationId) {
            selected.add(navigationId);
        }

        @Override
        protected void logCrashlyticsServiceError(QlcServiceFunctionalException error) {
            // Errors go to Timber only.
            Timber.e(error);
        }

        @Override
        protected void logCrashlyticsTechnicalError(QlcServiceTechnicalException error) {
            Timber.e(error);
        }
    }

    /** The row of a list that shows a text. */
    public static View row(View root, String text) {
        View view = withText(root, text);
        assertNotNull(text, view);
        while (!(view.getParent() instanceof RecyclerView || view.getParent() instanceof AdapterView)) view = (View) view.getParent();
        return view;
    }

    /**
     * Depth-first and in child order, so the first match wins. contentEquals compares characters
     * only, so styled text still matches. A view that is not a ViewGroup skips the loop and yields
     * null.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * getNextStartedActivity removes the intent from the queue, so each call consumes one start.
     * It returns null once nothing else was started.
     */
    public static String started(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void theEmbeddedBurgerShowsTheUserAndLeadsToTheActionAboutDifficultyAndLogout() {
        signIn("TSTMOB", "tstmob");
        Home home = start(Hosts.intent(context, Home.class));
        assertTrue(Screen.text(home), Screen.text(home).contains("Test MOBILE"));

        row(home.getWindow().getDecorView(), "Expenses").performClick();
        assertEquals(Collections.singletonList(7), home.selected);
        click(home, R.id.footer_settings);
        // Home has no settings intent, so the click queues nothing.
        assertNull(started(home));
        click(home, R.id.footer_about);
        assertEquals(AboutActivity.class.getName(), started(home));
        click(home, R.id.footer_difficulty);
        assertEquals(DifficultyActivity.class.getName(), started(home));

        click(home, R.id.footer_logout);
        // Peeks here so that started can still take the intent afterwards.
        waitFor("restart on the launcher", () -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(InitActivity.class.getName(), started(home));
        // Logout must remove every account of the app's type.
        assertEquals(0, AccountManager.get(context).getAccountsByType("zenrarel.com").length);
    }
}
