/*
 * Base class for tests that sign in and reach screens through the burger menu. burger taps the
 * bottom bar's image button, waits for a dialog that contains the requested footer entry, and taps
 * that entry. settings continues from there to SettingsActivity. alert and texts read what is
 * currently on screen.
 */
package com.zenrarel.qualiacmodule.activity;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zenrarel.qdf.expensereports.AppTest;
import com.zenrarel.qdf.expensereports.activities.MainActivity;
import com.zenrarel.qdf.expensereports.activities.SettingsActivity;
import com.zenrarel.qualiacmodule.R;

import org.robolectric.shadows.ShadowDialog;

/** Reaches the screens behind the burger menu of the expenses screen. */
abstract class SignedInTest extends AppTest {

    /** Taps the bottom bar's menu icon, then the footer entry of the burger menu. */
    protected void burger(MainActivity main, int footerId) {
        ViewGroup bar = view(main, R.id.bottom_app_bar);
        View icon = null;
        // An ImageButton among the bar's children is taken as the menu icon. If there are several,
        // the last one wins.
        for (int i = 0; i < bar.getChildCount(); i++) if (bar.getChildAt(i) instanceof ImageButton) icon = bar.getChildAt(i);
        assertNotNull("no menu icon", icon);
        icon.performClick();
        // Waits until the latest dialog actually contains the footer entry, since the menu can
        // appear after the click returns.
        waitFor("burger menu", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(footerId) != null);
        Dialog menu = ShadowDialog.getLatestDialog();
        menu.findViewById(footerId).performClick();
        idle();
    }

    protected SettingsActivity settings(MainActivity main) {
        burger(main, R.id.footer_settings);
        return next(main, SettingsActivity.class);
    }

    /** The message of the alert dialog on screen, or null. */
    protected static String alert() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog that is closed, or that has no standard message view, gives null.
        TextView message = dialog != null && dialog.isShowing() ? dialog.findViewById(android.R.id.message) : null;
        return message == null ? null : message.getText().toString();
    }

    /**
     * A shortcut to Screen.text, so subclasses need no import of it.
     */
    protected static String texts(Activity activity) {
        return com.zenrarel.qdf.expensereports.Screen.text(activity);
    }
}
