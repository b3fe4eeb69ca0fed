/*
 * Checks the main screen's expense tabs against data put on the fake server beforehand, then
 * pull-to-refresh, empty tabs and multi-selection. Each test seeds the server through ServerUser
 * or server.backend(), signs in, and reads each row as its visible texts joined by " | " through
 * the inherited tab and rows helpers. Because rows reads only the RecyclerView's child views, the
 * assertions cover what is laid out on screen rather than the adapter's data.
 */
package com.zenrarel.qdf.expensereports.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenrarel.qdf.expensereports.R;
import com.zenrarel.qdf.expensereports.Screen;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class BrowseExpensesTest extends ExpensesAppTest {

    @Test
    public void theFourTabsListWhatTheServerHoldsForTheUser() {
        ServerUser user = user();
        user.expense("TAXI", 12.5, "20240305", "Airport");
        user.expense("MEAL", 30, "20240310", "Lunch");
        // submittedReport returns the report's number, which is used below to refuse or refund the
        // report on the server and to build the expected "NDF-" label.
        int refused = user.submittedReport("March trip", user.expense("HOTEL", 80, "20240301", "Night"));
        int submitted = user.submittedReport("Paris visit", user.expense("TRAIN", 45.2, "20240302", "Paris"), user.expense("PARK", 7, "20240303", "Station"));
        int refunded = user.submittedReport("Training", user.expense("MEAL", 18.4, "20240201", "Course"));
        server.backend().refuseReport(refused, "No receipt");
        server.backend().refundReport(refunded);
        // This expense belongs to another user and must appear in no tab, so the lists hold only
        // the signed-in user's data.
        new ServerUser(server, "ADURAND", "adurand").expense("TAXI", 99, "20240311", "Other user");

        MainActivity main = signIn();

        // Tab 0 lists the on-going expenses with the newest first, so the meal (30) comes before
        // the taxi (12.5).
        assertEquals(List.of("Meal | Sun, March 10, 2024 | €30.00", "Taxi | Tue, March 5, 2024 | €12.50"), rows(tab(main, 0)));
        // Tab 1 holds only the expense of the refused report.
        assertEquals(List.of("Hotel night | Fri, March 1, 2024 | €80.00"), rows(tab(main, 1)));
        // The submitted report sums its two expenses, 45.2 + 7 = 52.20; the refused and refunded
        // reports are absent from this tab.
        assertEquals(List.of("NDF-" + submitted + " | SOU | Paris visit | From 1 Fri to Sun, Mar 31, 2024 | 2 expenses, 52.20 EUR"),
                rows(tab(main, 2)));
        assertEquals(List.of("NDF-" + refunded + " | RMB | Training | From 1 Fri to Sun, Mar 31, 2024 | 1 expense, 18.40 EUR"), rows(tab(main, 3)));
    }

    @Test
    public void pullingTheListDownReloadsItFromTheServer() {
        ServerUser user = user();
        user.expense("TAXI", 12.5, "20240305", "Airport");
        MainActivity main = signIn();
        RecyclerView list = tab(main, 0);
        assertEquals(1, rows(list).size());

        user.expense("PARK", 4, "20240306", "Station");
        // The swipe layout is looked up in page 0 so that it is the one wrapping this list.
        SwipeRefreshLayout swipe = page(main, 0).findViewById(R.id.fgt_expenses_list_swipe_refresh);
        // The expense added after sign-in can appear only if pulling makes the app reload from the
        // server.
        pull(swipe);

        // The wait needs both the second row and the spinner turned off, so the refresh has fully
        // ended before the rows are read.
        waitFor("the reloaded list", () -> rows(list).size() == 2 && !swipe.isRefreshing());
        // The new parking row comes first, ahead of the older taxi.
        assertEquals("Parking | Wed, March 6, 2024 | €4.00", rows(list).get(0));
    }

    @Test
    public void anEmptyTabShowsItsEmptyViewAndOneExpenseOffersNoSelection() {
        user().expense("TAXI", 12.5, "20240305", "Airport");
        MainActivity main = signIn();

        assertEquals(1, rows(tab(main, 0)).size());
        // With a single expense the selection entry of the bottom menu is hidden.
        assertFalse(this.<Toolbar>view(main, R.id.bottom_app_bar_tool_bar).getMenu().findItem(R.id.main_selection).isVisible());
        tab(main, 1);
        // Tab 1 has no rows, so its page shows the empty text; texts gathers every visible text of
        // the whole page.
        List<String> refused = texts(page(main, 1), new ArrayList<>());
        assertTrue(refused.toString(), refused.contains(main.getString(R.string.no_expense)));
        tab(main, 2);
        List<String> submitted = texts(page(main, 2), new ArrayList<>());
        assertTrue(submitted.toString(), submitted.contains(main.getString(R.string.no_expense_reports)));
    }

    @Test
    public void multiSelectionSelectsAndCountsExpenses() {
        ServerUser user = user();
        user.expense("TAXI", 12.5, "20240305", "Airport");
        user.expense("MEAL", 30, "20240310", "Lunch");
        user.expense("PARK", 4, "20240306", "Station");
        MainActivity main = signIn();
        RecyclerView list = tab(main, 0);

        // startSelection fails first if the menu entry is hidden, which it is not with three
        // expenses.
        startSelection(main);
        // Clicking child rows in selection mode toggles them in and out of the selection, and idle
        // lets the counter update.
        list.getChildAt(0).performClick();
        list.getChildAt(2).performClick();
        idle();
        assertTrue(Screen.text(main), Screen.text(main).contains("2 expense(s)"));
        list.getChildAt(2).performClick();
        idle();
        assertTrue(Screen.text(main), Screen.text(main).contains("1 expense(s)"));
        list.getChildAt(0).performClick();
        idle();
        // With nothing selected the counter text is no longer on the screen.
        assertFalse(Screen.text(main), Screen.text(main).contains("expense(s)"));
    }

    /** What the layout does when a finger pulls it down far enough (its spinner animation, which calls the listener, does not end under Robolectric). */
    private static void pull(SwipeRefreshLayout swipe) {
        // Turning the spinner on first matches what a real pull shows, and the test above waits
        // for it to be turned off again.
        swipe.setRefreshing(true);
        try {
            // The listener sits in a private field and is read by reflection; a missing field
            // fails the test as an AssertionError.
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // idle is called so the reload the listener starts can proceed before the caller waits on
        // it.
        idle();
    }
}
