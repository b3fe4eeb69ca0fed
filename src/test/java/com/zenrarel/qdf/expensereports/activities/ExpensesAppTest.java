/*
 * Gives the expense tests the actions of a person on the screens, on top of AppTest's sign-in,
 * server and activity controllers. Views are found by walking the tree from a window or decor
 * view, skipping what is not shown; dialogs and popups are found among the window manager's
 * windows. Activity changes are done by hand through the controllers AppTest keeps: open pauses
 * and stops the caller before taking the started screen, and returnTo restarts it if stopped and
 * delivers the result. Most actions end with idle so queued main-thread work runs before the next
 * step.
 */
package com.zenrarel.qdf.expensereports.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.zenrarel.qdf.expensereports.AppTest;
import com.zenrarel.qdf.expensereports.R;
import com.zenrarel.qualiacmodule.activity.SearchListItemActivity;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The expense jobs as a person does them: sign-in as TSTMOB with data put on the server beforehand, taps, typing, lists, dialogs and results. */
public abstract class ExpensesAppTest extends AppTest {
    /** The device has a camera app, and the app may use the camera. */
    protected void installCamera() {
        // Registering an activity for the image-capture intent makes that intent resolve, and the
        // granted permission lets the app's camera check pass.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "Camera";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        shadowOf((Application) context).grantPermissions(Manifest.permission.CAMERA);
    }

    protected ServerUser user() {
        // These are the credentials signIn uses, so data seeded through this user is what the main
        // screen loads.
        return new ServerUser(server, "TSTMOB", "tstmob");
    }

    protected MainActivity signIn() {
        MainActivity main = signIn("TSTMOB", "tstmob");
        // The home screen's data brings the user's default currency: once it is kept, the lists hold the server's data.
        waitFor("the lists loaded", () -> main.getSupportFragmentManager().findFragmentByTag("f0") != null
                && main.cacheSource.getUserDefaultCurrency() != null);
        return main;
    }

    /** Selects a tab of the main screen and gives its list. */
    protected RecyclerView tab(MainActivity main, int position) {
        TabLayout tabs = view(main, R.id.fgt_main_expenses_tab_layout);
        tabs.getTabAt(position).select();
        idle();
        // Pages are looked up by the fragment tag "f" plus the position and may not exist yet
        // right after the tab is selected.
        waitFor("tab " + position, () -> page(main, position) != null && page(main, position).isShown());
        return page(main, position).findViewById(R.id.fgt_expenses_list_recycler);
    }

    protected static View page(MainActivity main, int position) {
        Fragment page = main.getSupportFragmentManager().findFragmentByTag("f" + position);
        // null when no fragment carries the tag yet, which the callers' waits rely on.
        return page == null ? null : page.getView();
    }

    /** Opens the selection mode from the main screen's menu. */
    protected static void startSelection(MainActivity main) {
        Menu menu = AppTest.<Toolbar>view(main, R.id.bottom_app_bar_tool_bar).getMenu();
        // Fails with a clear message when the entry is hidden, as it is with a single expense.
        assertTrue("no selection in the menu", menu.findItem(R.id.main_selection).isVisible());
        menu.performIdentifierAction(R.id.main_selection, 0);
        idle();
    }

    /** Taps the view showing a text (its nearest clickable parent): in the dialogs and popups on screen, the last shown first, else in the activity. */
    protected static void tap(Activity activity, String text) {
        List<View> windows = new ArrayList<>();
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            // Non-base windows are the dialogs and popups; each is inserted at the front, so the
            // last in the manager's list is searched first and the activity's own window last.
            if (((WindowManager.LayoutParams) window.getLayoutParams()).type != WindowManager.LayoutParams.TYPE_BASE_APPLICATION) windows.add(0, window);
        }
        windows.add(activity.getWindow().getDecorView());
        for (View window : windows) {
            for (View view : withText(window, text, new ArrayList<>())) {
                while (view != null && !view.isClickable()) view = view.getParent() instanceof View ? (View) view.getParent() : null;
                if (view != null) {
                    view.performClick();
                    idle();
                    return;
                }
            }
        }
        // Reached when no shown view with exactly that text has a clickable view above or at it.
        fail("nothing to tap shows " + text);
    }

    private static List<View> withText(View view, String text, List<View> out) {
        // A view that is not shown has no shown children, so its whole subtree is skipped.
        if (!view.isShown()) return out;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) out.add(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) withText(((ViewGroup) view).getChildAt(i), text, out);
        return out;
    }

    /** The text field of a form that shows a hint. */
    protected static EditText field(Activity activity, String hint) {
        List<View> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), EditText.class, found);
        // The first shown field whose hint matches wins; a field without a hint reads as "null"
        // through String.valueOf and never matches a real hint.
        for (View view : found) if (view.isShown() && hint.equals(String.valueOf(((EditText) view).getHint()))) return (EditText) view;
        throw new AssertionError("no field " + hint);
    }

    /** Types in the text field of a form that shows a hint, as a person does: the field takes the focus first. */
    protected static void typeIn(Activity activity, String hint, String text) {
        EditText field = field(activity, hint);
        // A field that refuses the focus fails here instead of being typed into silently.
        assertTrue(hint + " takes no focus", field.requestFocus());
        field.setText(text);
        idle();
    }

    /** Picks a value of a list field: taps the field, then the value in the list screen that opens. */
    protected void pick(Activity activity, String hint, String value) {
        // Clicking the field starts the search list screen, which open then takes while pausing
        // and stopping this screen.
        field(activity, hint).performClick();
        idle();
        Activity list = open(activity, SearchListItemActivity.class);
        tap(list, value);
        // returnTo asserts the list is finishing, which tapping a value is expected to cause.
        returnTo(activity, list);
    }

    protected static void collect(View view, Class<?> type, List<View> out) {
        // Every match is collected, the root included, in depth-first order.
        if (type.isInstance(view)) out.add(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), type, out);
    }

    /** What Android does when an activity starts another: the first one is paused and stopped, the other created and resumed. */
    protected <T extends Activity> T open(Activity from, Class<T> expected) {
        // The caller goes through pause and stop before the started screen is taken, so its
        // lifecycle code runs as on a device.
        controller(from).pause().stop();
        return next(from, expected);
    }

    /** Hands the result of a finished activity to the one that started it for a result, restarted first if it was stopped. */
    protected void returnTo(Activity caller, Activity finished) {
        assertTrue(finished + " is not finishing", finished.isFinishing());
        // A stopped caller is restarted before the result and resumed after it; a caller still
        // started just receives it.
        boolean stopped = !((ComponentActivity) caller).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
        if (stopped) controller(caller).restart();
        // The finished screen's own starting intent stands for the request, with its result code
        // and result data.
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        if (stopped) controller(caller).resume();
        idle();
    }

    @SuppressWarnings("unchecked")
    protected ActivityController<?> controller(Activity activity) {
        try {
            // AppTest keeps its controllers in a private list read here by reflection; an activity
            // not started through one fails the test.
            Field field = AppTest.class.getDeclaredField("controllers");
            field.setAccessible(true);
            for (ActivityController<?> controller : (List<ActivityController<?>>) field.get(this)) if (controller.get() == activity) return controller;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("not started here: " + activity);
    }

    /** Taps the entry of the last shown popup menu that reads the title. */
    protected static void choose(String title) {
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        // Windows are scanned from the last, so the most recent popup wins when several hold a
        // ListView.
        for (int w = windows.size() - 1; w >= 0; w--) {
            ListView list = find(windows.get(w), ListView.class);
            for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
                // An entry matches when the adapter item's string form equals the title exactly.
                if (title.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                    // performItemClick with a null view still calls the list's item click listener
                    // with the position and id.
                    list.performItemClick(null, i, list.getAdapter().getItemId(i));
                    idle();
                    return;
                }
            }
        }
        fail("no popup entry " + title);
    }

    protected static <V extends View> V find(View view, Class<V> type) {
        // Depth-first with the root checked before its children, returning the first match or
        // null.
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            V found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** The dialog on screen, and its message. */
    protected static AlertDialog dialog(String message) {
        // Only the latest dialog is checked; it must be an AlertDialog, else the cast fails, and
        // it must be showing.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue("no dialog", dialog != null && dialog.isShowing());
        assertEquals(message, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        return dialog;
    }

    protected static void answer(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle();
    }

    protected static List<Integer> numbers(List<JsonObject> expenses) {
        // Each internal number is an object holding a longValue, read here as an int.
        return expenses.stream().map(e -> e.getAsJsonObject("internalNumber").get("longValue").getAsInt()).toList();
    }

    /** The visible texts of each row, joined by " | ". */
    protected static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        // Only laid-out children are read, so rows scrolled out of view are absent.
        for (int i = 0; i < list.getChildCount(); i++) rows.add(String.join(" | ", texts(list.getChildAt(i), new ArrayList<>())));
        return rows;
    }

    protected static List<String> texts(View view, List<String> out) {
        // Checking the view's own visibility and stopping there also skips every child of a hidden
        // group.
        if (view.getVisibility() != View.VISIBLE) return out;
        // Empty texts are left out, so blank fields add no empty parts between the " | "
        // separators.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        return out;
    }
}
