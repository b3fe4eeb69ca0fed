/*
 * A base for the report tests, with helpers that drive the app's screens as a user does under
 * Robolectric and read the server's copy of the user's data. Each helper clicks and then idles or
 * waits, because screens, popups and lists appear asynchronously. started waits for an intent
 * before creating the next activity. row lays a RecyclerView out so it has children to search.
 * returnResult forwards a finishing screen's result to its caller. submitInto and submit chain
 * these steps: row menu, report choice, submission screen, then results back up through each
 * caller. serverExpense and serverReport find the user's records by internal number.
 */
package com.zenrarel.qdf.expensereports.activities;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.zenrarel.qdf.expensereports.AppTest;
import com.zenrarel.qdf.expensereports.R;
import com.zenrarel.qdf.expensereports.Screen;

import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** What the report jobs share: the main tabs, rows, menus, results handed back and the server's view of the user's data. */
abstract class ReportsAppTest extends AppTest {
    /**
     * The login whose expenses and reports serverExpense and serverReport look up on the server.
     */
    static final String USER = "TSTMOB";
    /** The report choice screen that submitInto went through. */
    SelectExpenseReportActivity select;

    /** Waits for the activity that `from` starts, and creates it. */
    <T extends Activity> T started(Activity from, Class<T> type) {
        // The wait only peeks at the started intent, which leaves it for next to create the
        // activity from.
        waitFor(type.getSimpleName() + " started", () -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, type);
    }

    /** Submits an on-going expense from its menu and picks a report: the submission screen of that report. */
    ExpenseReportDetailOrSubmitActivity submitInto(MainActivity main, String expense, String report) {
        // The expense row may appear only once the tab has loaded, so rowShown waits for it before
        // its menu is opened.
        rowMenu(rowShown(tab(main, 0), expense), R.id.expense_submit);
        select = started(main, SelectExpenseReportActivity.class);
        rowShown(view(select, R.id.select_expense_report_recycler), report).performClick();
        idle();
        // Validation comes after the report row's click has been processed by idle.
        click(select, R.id.select_expense_report_btn_validate);
        return started(select, ExpenseReportDetailOrSubmitActivity.class);
    }

    /** Submits from the submission screen and hands the result back to the main screen through the screens between. */
    void submit(ExpenseReportDetailOrSubmitActivity submission, Activity... callers) {
        toolbarMenu(submission, R.id.tool_activity_submit, R.id.expense_report_detail_submit);
        waitFor("submission screen closed", submission::isFinishing);
        Activity child = submission;
        // Results go up one screen at a time. With callers (select, main), the submission's result
        // goes to select, then select's result goes to main. Each caller must already be
        // finishing, since returnResult asserts it.
        for (Activity caller : callers) {
            returnResult(child, caller);
            child = caller;
        }
    }

    /** Selects a tab of the main screen and gives its list once it shows what the Realm holds. */
    RecyclerView tab(MainActivity main, int position) {
        TabLayout tabs = view(main, R.id.fgt_main_expenses_tab_layout);
        tabs.getTabAt(position).select();
        // Right after the tab is selected, the tab's fragment and its view may not exist yet, so
        // the wait checks for both.
        waitFor("tab " + position, () -> main.getSupportFragmentManager().findFragmentByTag("f" + position) != null
                && main.getSupportFragmentManager().findFragmentByTag("f" + position).getView() != null);
        return main.getSupportFragmentManager().findFragmentByTag("f" + position).requireView().findViewById(R.id.fgt_expenses_list_recycler);
    }

    /** Pulls the list of a tab down, as a user refreshes it, and waits for the reload. */
    void refresh(MainActivity main, int position) {
        SwipeRefreshLayout swipe = main.getSupportFragmentManager().findFragmentByTag("f" + position).requireView().findViewById(R.id.fgt_expenses_list_swipe_refresh);
        try {
            // setRefreshing does not call the refresh listener, so the private mListener is read
            // by reflection and called directly, as a pull-down does.
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            swipe.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        } catch (ReflectiveOperationException e) {
            // A missing field fails the test instead of silently skipping the refresh.
            throw new AssertionError(e);
        }
        // The wait ends when the list's code clears the refreshing state after the reload.
        waitFor("list reloaded", () -> !swipe.isRefreshing());
    }

    /** The row of a list that shows a text, laid out. */
    static View row(RecyclerView list, String text) {
        // A RecyclerView that has not been laid out has no child rows. Measuring it exactly to 800
        // by 4000 binds as many rows as fit, so rows beyond that height are never found.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            // The match is on a substring of the row's joined texts, so "Jane" matches a row
            // showing "Jane Doe". The first matching row wins, and null means none matched.
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        // A view that is not VISIBLE adds nothing, and neither do its children. Otherwise the
        // texts are gathered depth first, one per line, so a row showing "Lunch" and "64" gives
        // "Lunch\n64\n".
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    /** Waits for the row showing a text and gives it. */
    View rowShown(RecyclerView list, String text) {
        waitFor("row " + text, () -> row(list, text) != null);
        // The list is laid out again and searched again, giving the row that the wait saw.
        return row(list, text);
    }

    /** Opens an expense row's menu and picks an item of the list that pops up. */
    static void rowMenu(View row, int item) {
        // The popup shows in a window of its own, so every root view is searched. The last root
        // holding a menu list is kept, so a later window wins over an earlier one.
        row.findViewById(R.id.expense_other).performClick();
        idle();
        ListView popup = null;
        for (View root : rootViews()) {
            ListView list = listIn(root);
            if (list != null) popup = list;
        }
        assertNotNull("no popup menu", popup);
        for (int i = 0; i < popup.getAdapter().getCount(); i++) {
            // Items are matched by menu id, not by title, and clicked at their adapter position
            // with their adapter id.
            if (((MenuItem) popup.getAdapter().getItem(i)).getItemId() == item) {
                popup.performItemClick(null, i, popup.getAdapter().getItemId(i));
                idle();
                return;
            }
        }
        throw new AssertionError("no such item in the popup menu");
    }

    @SuppressWarnings("unchecked")
    private static List<View> rootViews() {
        try {
            // WindowManagerGlobal is reached by reflection; its mViews field lists the root view
            // of each added window, popups and dialogs included. The copy keeps the search
            // independent of later window changes.
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            return new ArrayList<>((List<View>) views.get(global.getMethod("getInstance").invoke(null)));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static ListView listIn(View view) {
        // A ListView counts only if it is non-empty and its first item is a MenuItem, so other
        // lists are passed over. The search is depth first and stops at the first match.
        if (view instanceof ListView && ((ListView) view).getAdapter() != null && ((ListView) view).getAdapter().getCount() > 0
                && ((ListView) view).getAdapter().getItem(0) instanceof MenuItem) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = listIn(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Picks an item of an activity's toolbar menu, as a tap on it does. */
    static void toolbarMenu(Activity activity, int toolbarId, int item) {
        Toolbar toolbar = view(activity, toolbarId);
        Menu menu = toolbar.getMenu();
        // If the item is absent, the failure message names the item and shows the screen's text.
        assertNotNull("no menu item " + activity.getResources().getResourceName(item) + " on " + Screen.text(activity), menu.findItem(item));
        menu.performIdentifierAction(item, 0);
        idle();
    }

    /** The row of a report form (title, typology, start date, end date, complement, cost center), laid out. */
    static View formRow(Activity activity, int position) {
        RecyclerView form = view(activity, com.zenrarel.qualiacmodule.R.id.dynamic_form_edition_recycler_view);
        // The empty text matches any row, so this call serves only to lay the form out. After it,
        // child indexes match form positions only while the form sits unscrolled at its top.
        row(form, "");
        return form.getChildAt(position);
    }

    /** Types in a text field of a form as a user does: the field gets the focus, then the text. */
    static void typeInForm(Activity activity, int position, String text) {
        EditText field = first(formRow(activity, position), EditText.class);
        // Focus comes before the text, as with a user, so code that acts on the focused field sees
        // this one being edited.
        field.requestFocus();
        field.setText(text);
        idle();
    }

    /** Picks a value of a list field of a form in the search screen it opens. */
    void pickInForm(Activity activity, int position, String value) {
        formRow(activity, position).findViewById(com.zenrarel.qualiacmodule.R.id.dynamic_form_auto_complete_text_view).performClick();
        // Clicking the list field starts SearchListItemActivity; the chosen row's result is then
        // handed back to the form's activity.
        Activity search = started(activity, com.zenrarel.qualiacmodule.activity.SearchListItemActivity.class);
        rowShown(view(search, com.zenrarel.qualiacmodule.R.id.search_list_item_recycler_view), value).performClick();
        idle();
        returnResult(search, activity);
    }

    /** Picks a date of a form in the date picker it opens, typed in its text mode (MM/dd/yyyy). */
    static void pickDateInForm(AppCompatActivity activity, int position, String date) {
        formRow(activity, position).findViewById(com.zenrarel.qualiacmodule.R.id.dynamic_form_date_edit_text).performClick();
        idle();
        DialogFragment picker = null;
        // The picker may be shown through a fragment's child manager or through the activity's own
        // manager, both under the tag PICK_DATE. The activity's manager is checked only when no
        // fragment holds one.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            Fragment found = fragment.getChildFragmentManager().findFragmentByTag("PICK_DATE");
            if (found != null) picker = (DialogFragment) found;
        }
        if (picker == null) picker = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("PICK_DATE");
        assertNotNull("no date picker", picker);
        View dialog = picker.requireDialog().getWindow().getDecorView();
        // The date picker opens on its calendar; the header toggle switches it to text input so
        // the date can be typed. materialId looks the library's ids up by name at run time.
        dialog.findViewById(materialId(activity, "mtrl_picker_header_toggle")).performClick();
        idle();
        first(dialog, EditText.class).setText(date);
        idle();
        dialog.findViewById(materialId(activity, "confirm_button")).performClick();
        idle();
    }

    private static int materialId(Activity activity, String name) {
        // getIdentifier gives 0 when no id of that name exists in the package.
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    static <V extends View> V first(View view, Class<V> type) {
        // Only views that are actually shown count, so hidden fields are skipped. The search is
        // depth first and gives null when nothing matches.
        if (type.isInstance(view) && view.isShown()) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Hands what a finished activity returns to the one that started it for a result. */
    static void returnResult(Activity child, Activity parent) {
        assertTrue(child + " is not finishing", child.isFinishing());
        // Robolectric does not deliver activity results by itself. The child's own intent is
        // passed as the request, so the parent sees the result it asked for.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    /** The message of the dialog on show, once one with a message shows (not the progress one of a request). */
    String dialogMessage() {
        // message gives "" while no dialog shows, or when the latest dialog has no message view,
        // so the wait keeps going until a dialog with text shows.
        waitFor("a dialog with a message", () -> message(ShadowDialog.getLatestDialog()).length() > 0);
        return message(ShadowDialog.getLatestDialog());
    }

    private static String message(Dialog dialog) {
        TextView message = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(android.R.id.message);
        return message == null ? "" : message.getText().toString();
    }

    JsonObject serverExpense(int number) {
        // Expenses are matched on internalNumber.longValue; orElseThrow fails the test when the
        // number is not on the server.
        return server.backend().expenses(USER).stream().filter(e -> e.getAsJsonObject("internalNumber").get("longValue").getAsInt() == number)
                .findFirst().orElseThrow();
    }

    JsonObject serverReport(int number) {
        return server.backend().reports(USER).stream().filter(r -> r.getAsJsonObject("internalNumber").get("longValue").getAsInt() == number)
                .findFirst().orElseThrow();
    }
}
