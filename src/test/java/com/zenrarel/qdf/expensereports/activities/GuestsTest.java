/*
 * Tests the guest list of an expense from screen to server. Guests are seeded on the server
 * through ServerUser or added in AddGuestActivity, opened from the edition or creation screen.
 * Each test then reads the user's stored expense through guests() to see which guests arrived.
 * Guests added or removed in the edition screen stay on the device until its validate button
 * saves, so the server is checked both before and after that click. edit and addGuest open the
 * screens in the order the app needs: tab, row menu, modify, then add.
 */
package com.zenrarel.qdf.expensereports.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zenrarel.qdf.expensereports.R;
import com.zenrarel.qdf.expensereports.Screen;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class GuestsTest extends ExpensesAppTest {

    @Test
    public void guestsAddedToAnExpenseReachTheServerWithTheSave() {
        // The expense is seeded before signIn so it is already on the server when the app loads
        // its lists; edit then opens the top row of the on-going tab.
        user().expense("INVIT", 120, "20240305", "Client lunch");
        MainActivity main = signIn();
        ExpenseDetailOrEditionActivity edition = edit(main);
        click(edition, R.id.activity_expense_detail_or_edition_btn_next);

        AddGuestActivity external = addGuest(edition);
        // The add button stays disabled until company, first name and name are all filled; company
        // and first name alone are not enough, as the second check shows.
        assertFalse(view(external, R.id.add_guest_add_button).isEnabled());
        typeIn(external, "Company", "ACME");
        typeIn(external, "First name", "Jane");
        assertFalse(view(external, R.id.add_guest_add_button).isEnabled());
        typeIn(external, "Name", "Doe");
        click(external, R.id.add_guest_add_button);
        // The guest screen has finished, so its result is handed back to edition, which then shows
        // the added-participant message.
        returnTo(edition, external);
        assertTrue(Screen.text(edition), Screen.text(edition).contains(edition.getString(R.string.result_added_participant)));

        AddGuestActivity internal = addGuest(edition);
        // An internal guest is picked as a manager rather than typed, so no name fields are
        // filled. The server later records the manager's code ADU in place of a company.
        pick(internal, "Type", "Internal");
        pick(internal, "Manager", "Alex DURAND (ADU) (ADU)");
        click(internal, R.id.add_guest_add_button);
        returnTo(edition, internal);
        String screen = Screen.text(edition);
        assertTrue(screen, screen.contains("Guests (2)\n") && screen.contains("Jane Doe\nACME\nExternal\n") && screen.contains("Alex DURAND\nInternal\n"));
        // Nothing has reached the server yet, because edition holds the added guests until the
        // validate save.
        assertEquals(0, guests().size());

        click(edition, R.id.activity_expense_detail_or_edition_btn_validate);
        waitFor("the expense saved", edition::isFinishing);
        // The order follows the additions: the external ACME guest first, then the internal guest,
        // whose second word is the manager code.
        assertEquals(List.of("false ACME Jane Doe", "true ADU Alex DURAND"), guests());
    }

    @Test
    public void aGuestAddedWhileCreatingAnExpenseIsSentWithIt() {
        MainActivity main = signIn();
        click(main, R.id.bottom_app_bar_fab);
        tap(main, main.getString(com.zenrarel.qualiacmodule.R.string.add));
        // The FAB and then add start the categories screen, so the test waits for a started intent
        // before open creates it.
        waitFor("the categories", () -> shadowOf(main).peekNextStartedActivity() != null);
        AddExpenseActivity add = open(main, AddExpenseActivity.class);
        tap(add, "Meals");
        tap(add, "Business meal with guests");
        click(add, R.id.activity_add_expense_btn_validate);
        // The form fragment is added only after the category is validated; typing before it exists
        // would find no amount field.
        waitFor("the form", () -> add.getSupportFragmentManager().findFragmentByTag(AddExpenseActivity.FRAGMENT_CREATE_FORM) != null);
        typeIn(add, "Amount incl. tax", "64");
        // A second validate moves past the amount to the step whose add label opens the guest
        // screen; the third validate, after the guest, saves.
        click(add, R.id.activity_add_expense_btn_validate);
        tap(add, add.getString(com.zenrarel.qualiacmodule.R.string.add));
        AddGuestActivity guest = open(add, AddGuestActivity.class);
        typeIn(guest, "Company", "ACME");
        typeIn(guest, "First name", "Jane");
        typeIn(guest, "Name", "Doe");
        click(guest, R.id.add_guest_add_button);
        returnTo(add, guest);
        click(add, R.id.activity_add_expense_btn_validate);
        waitFor("the expense saved", add::isFinishing);
        assertEquals(List.of("false ACME Jane Doe"), guests());
        // The newly created expense is the user's first server expense; its amount is compared as
        // a double, with a tolerance of 0.001.
        assertEquals(64, server.backend().expenses("TSTMOB").get(0).getAsJsonObject("amount").get("decimalValue").getAsDouble(), 0.001);
    }

    @Test
    public void aGuestRemovedFromAnExpenseLeavesTheServerWithTheSave() {
        ServerUser user = user();
        int meal = user.expense("INVIT", 120, "20240305", "Client lunch");
        user.guest(meal, "ACME", "Jane", "Doe");
        user.guest(meal, "Globex", "John", "Smith");
        MainActivity main = signIn();
        ExpenseDetailOrEditionActivity edition = edit(main);
        click(edition, R.id.activity_expense_detail_or_edition_btn_next);

        // Each guest row has a "more" ImageView with the three-line-list-item id. Collecting every
        // ImageView and dropping the other ids keeps them in layout order, so index 0 belongs to
        // the first seeded guest, Jane Doe.
        List<View> more = new ArrayList<>();
        collect(edition.getWindow().getDecorView(), ImageView.class, more);
        more.removeIf(view -> view.getId() != com.zenrarel.qualiacmodule.R.id.three_line_list_item_button_more);
        more.get(0).performClick();
        idle();
        choose(edition.getString(R.string.delete));
        assertTrue(Screen.text(edition), Screen.text(edition).contains(edition.getString(R.string.result_deleted_participant)));
        click(edition, R.id.activity_expense_detail_or_edition_btn_validate);
        waitFor("the expense saved", edition::isFinishing);

        // Only the second seeded guest is left after the delete and the save.
        assertEquals(List.of("false Globex John Smith"), guests());
    }

    /** The guests the server holds for the expense: internal or not, company or colleague's code, first name and name. */
    private List<String> guests() {
        // Only the first expense the server holds for the user is read.
        List<String> guests = new ArrayList<>();
        for (JsonElement guest : server.backend().expenses("TSTMOB").get(0).getAsJsonArray("guests")) {
            JsonObject g = guest.getAsJsonObject();
            // The manager is checked first and the company is the fallback, so an entry reads like
            // "true ADU Alex DURAND" or "false ACME Jane Doe", in the server's array order.
            guests.add(g.get("isInternal").getAsBoolean() + " " + (g.has("manager") ? g.get("manager") : g.get("company")).getAsString() + " "
                    + g.get("firstName").getAsString() + " " + g.get("name").getAsString());
        }
        return guests;
    }

    private AddGuestActivity addGuest(ExpenseDetailOrEditionActivity edition) {
        // The add label in edition starts the guest screen, and open creates that started
        // activity.
        tap(edition, edition.getString(com.zenrarel.qualiacmodule.R.string.add));
        return open(edition, AddGuestActivity.class);
    }

    /** Opens the first on-going expense in edition from its menu. */
    private ExpenseDetailOrEditionActivity edit(MainActivity main) {
        // The expense_other button of the first row of tab 0 opens a popup, and idle lets it show
        // before choose looks for the modify item.
        tab(main, 0).getChildAt(0).findViewById(R.id.expense_other).performClick();
        idle();
        choose(main.getString(com.zenrarel.qualiacmodule.R.string.modify));
        waitFor("the expense", () -> shadowOf(main).peekNextStartedActivity() != null);
        return open(main, ExpenseDetailOrEditionActivity.class);
    }
}
