/*
 * Test helpers that drive the burger menu as a user would. open clicks the bottom app bar's image
 * buttons, runs the main looper, and finds the menu as a DialogFragment by its tag, returning the
 * root view of its window. tap, text and row find and press entries by id or by label. result
 * hands a finished screen's result back to the activity that started it.
 */
package com.zenrarel.qualiacmodule.fragment;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.zenrarel.qualiacmodule.R;

import org.robolectric.shadows.ShadowLooper;

/** The burger menu as a person opens it (the bottom bar's navigation icon), and the handing back of a started screen's result. */
public final class Burger {
    private Burger() {
    }

    /** Taps the bottom bar's navigation icon; returns the menu's window. */
    public static View open(FragmentActivity activity) {
        ViewGroup bar = activity.findViewById(R.id.bottom_app_bar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            // Every ImageButton in the bar is clicked, not just the first.
            if (bar.getChildAt(i) instanceof ImageButton) bar.getChildAt(i).performClick();
        }
        // Runs pending main-thread work, so the transaction that shows the dialog has completed
        // before the lookup.
        ShadowLooper.idleMainLooper();
        DialogFragment menu = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("com.zenrarel.qualiacmodule.BOTTOM_BURGER_MENU");
        assertNotNull("burger menu not shown", menu);
        // The decor view is the dialog window's root, so searches from it cover the whole menu.
        return menu.getDialog().getWindow().getDecorView();
    }

    /** Opens the menu and taps one of its entries (a footer id such as R.id.footer_about). */
    public static void tap(FragmentActivity activity, int id) {
        View entry = open(activity).findViewById(id);
        assertNotNull("no burger entry " + activity.getResources().getResourceName(id), entry);
        entry.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The texts of a window's visible views, one a line. */
    public static String text(View view) {
        StringBuilder out = new StringBuilder();
        // A view that is not VISIBLE hides itself and all its descendants, whether it is GONE or
        // INVISIBLE.
        if (view.getVisibility() != View.VISIBLE) return "";
        // The walk is depth first, with a view's own text before its children's. Empty TextViews
        // are skipped, so no blank lines appear; a row labelled "Jobs" gives "Jobs\n".
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    /** The menu row that shows a label. */
    public static View row(View menu, String label) {
        // Checks every touchable view in the whole window and returns the first whose text starts
        // with the label as a full line. Because of the full line, "Jobs" never matches a row that
        // starts with "Jobs checks".
        for (View view : menu.getRootView().getTouchables()) {
            if (text(view).startsWith(label + "\n")) return view;
        }
        // The failure message lists the menu's texts, to show what was there instead.
        throw new AssertionError("no row " + label + " in\n" + text(menu));
    }

    /** Hands the result `finished` set back to `caller`, which started it, as Android does once it is finished. */
    public static void result(Activity caller, Activity finished) {
        // The finished screen's own intent is the one its caller started it with, so it serves as
        // the request the result answers.
        Intent request = finished.getIntent();
        shadowOf(caller).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        ShadowLooper.idleMainLooper();
    }
}
