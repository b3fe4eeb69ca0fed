/*
 * Deletes expenses in the three ways the app offers, through a row's overflow menu, through the
 * detail screen's menu and through multi-selection, then checks the list, the snackbar text and
 * the server. Each deletion asks for confirmation in a dialog answered with the inherited dialog
 * and answer helpers. The list and the snackbar are polled with waitFor rather than read once,
 * since they change only after the deletion has gone through.
 */
package com.zenrarel.qdf.expensereports.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrarel.qdf.expensereports.R;
import com.zenrarel.qdf.expensereports.Screen;

import org.junit.Test;

import java.util.List;

public class DeleteExpensesTest extends ExpensesAppTest {

    @Test
    public void anExpenseDeletedFromItsMenuLeavesTheListAndTheServer() {
        ServerUser user = user();
        user.expense("TAXI", 12.5, "20240305", "Airport");
        // The kept meal's number is what the server must still hold at the end.
        int meal = user.expense("MEAL", 30, "20240310", "Lunch");
        MainActivity main = signIn();
        RecyclerView list = tab(main, 0);

        // Child 1 is the taxi, second in the newest-first order; its overflow button opens a popup
        // menu.
        list.getChildAt(1).findViewById(R.id.expense_other).performClick();
        idle();
        // choose taps the popup entry whose text equals the delete string.
        choose(main.getString(R.string.delete));
        answer(dialog(main.getString(R.string.confirm_delete_expense)), DialogInterface.BUTTON_POSITIVE);

        waitFor("the row removed", () -> rows(list).size() == 1);
        assertEquals(List.of("Meal | Sun, March 10, 2024 | €30.00"), rows(list));
        waitFor("the snackbar", () -> Screen.text(main).contains(main.getString(R.string.result_deleted_expense)));
        // numbers reduces each server expense to its internal number, so only the meal's remains.
        assertEquals(List.of(meal), numbers(server.backend().expenses("TSTMOB")));
    }

    @Test
    public void anExpenseDeletedFromItsDetailLeavesTheList() {
        ServerUser user = user();
        user.expense("TAXI", 12.5, "20240305", "Airport");
        user.expense("MEAL", 30, "20240310", "Lunch");
        MainActivity main = signIn();
        RecyclerView list = tab(main, 0);
        // Row 0 is the meal, so deleting it leaves the taxi.
        list.getChildAt(0).performClick();
        idle();
        // The expense screen may be started later than the click, so the test waits for the
        // started intent before opening it.
        waitFor("the expense", () -> shadowOf(main).peekNextStartedActivity() != null);
        ExpenseDetailOrEditionActivity detail = open(main, ExpenseDetailOrEditionActivity.class);

        shadowOf(detail).clickMenuItem(R.id.expense_delete);
        idle();
        answer(dialog(main.getString(R.string.confirm_delete_expense)), DialogInterface.BUTTON_POSITIVE);
        waitFor("the expense deleted", detail::isFinishing);
        // returnTo hands the detail's result to main, restarting it first, after which the list
        // holds only the taxi.
        returnTo(main, detail);

        assertEquals(List.of("Taxi | Tue, March 5, 2024 | €12.50"), rows(list));
        waitFor("the snackbar", () -> Screen.text(main).contains(main.getString(R.string.result_deleted_expense)));
        assertEquals(1, server.backend().expenses("TSTMOB").size());
    }

    @Test
    public void selectedExpensesAreDeletedAfterConfirmationAndKeptOnCancel() {
        ServerUser user = user();
        user.expense("TAXI", 12.5, "20240305", "Airport");
        int park = user.expense("PARK", 4, "20240306", "Station");
        user.expense("MEAL", 30, "20240310", "Lunch");
        MainActivity main = signIn();
        RecyclerView list = tab(main, 0);
        startSelection(main);
        // Children 0 and 2 are the meal and the taxi; the parking expense between them stays
        // unselected.
        list.getChildAt(0).performClick();
        list.getChildAt(2).performClick();
        idle();

        main.findViewById(R.id.expense_delete).performClick();
        idle();
        // The message counts the selection; the negative button keeps both the rows and the
        // server's data.
        answer(dialog("Do you want to delete the 2 selected expenses?"), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(3, rows(list).size());
        assertEquals(3, server.backend().expenses("TSTMOB").size());

        main.findViewById(R.id.expense_delete).performClick();
        idle();
        // The same message again shows the selection survived the cancel; this time it is
        // confirmed.
        answer(dialog("Do you want to delete the 2 selected expenses?"), DialogInterface.BUTTON_POSITIVE);
        waitFor("the rows removed", () -> rows(list).size() == 1);
        assertEquals(List.of("Parking | Wed, March 6, 2024 | €4.00"), rows(list));
        waitFor("the snackbar", () -> Screen.text(main).contains("2 expenses deleted"));
        assertEquals(List.of(park), numbers(server.backend().expenses("TSTMOB")));
    }
}
