/*
 * Tests SearchListItemActivity over a fixed list of three currencies. Typing in the toolbar's
 * SearchView filters the RecyclerView. Clicking a row finishes with its key and value and the
 * field position given at start. The erase menu item is visible only when a value was preselected,
 * and it finishes with an erase flag instead of a selection.
 */
package com.zenrarel.qualiacmodule.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrarel.qdf.expensereports.AppTest;
import com.zenrarel.qualiacmodule.R;
import com.zenrarel.qualiacmodule.model.KeyValueObject;

import org.junit.Test;

import java.util.List;

public class SearchListItemActivityTest extends AppTest {
    /**
     * Key-value pairs. The accented value lets the tests check that a search ignores both case and
     * accents.
     */
    private static final List<KeyValueObject> CURRENCIES = List.of(new KeyValueObject("EUR", "Euro"),
            new KeyValueObject("USD", "Dollar américain"), new KeyValueObject("GBP", "Livre sterling"));

    /**
     * Field position 4 is passed through unchanged to the result. selected is the index of the
     * preselected value, where -1 means none, and byKey asks for keys to be shown and searched
     * too.
     */
    private SearchListItemActivity search(int selected, boolean byKey) {
        return start(SearchListItemActivity.getIntent(context, CURRENCIES, "Currency", 4, selected, byKey));
    }

    private static Menu menu(SearchListItemActivity search) {
        return AppTest.<Toolbar>view(search, R.id.tool_search_list_item).getMenu();
    }

    private List<String> typeQuery(SearchListItemActivity search, String query, int expected) {
        ((SearchView) menu(search).findItem(R.id.menu_search_item_search).getActionView()).setQuery(query, false);
        RecyclerView list = view(search, R.id.search_list_item_recycler_view);
        // Waits until the adapter holds the expected number of items, since filtering may finish
        // after setQuery returns.
        waitFor(expected + " values for " + query, () -> list.getAdapter().getItemCount() == expected);
        // A RecyclerView creates its child rows only during layout. Measuring and laying it out at
        // 400 by 800 binds the rows, whose texts are then read in order.
        list.measure(0, 0);
        list.layout(0, 0, 400, 800);
        return java.util.stream.IntStream.range(0, list.getChildCount())
                .mapToObj(i -> ((TextView) list.getChildAt(i).findViewById(R.id.custom_spinner_textView)).getText().toString()).toList();
    }

    @Test
    public void aValueFoundByItsTextIsReturnedWithTheFieldPosition() {
        SearchListItemActivity search = search(0, false);

        // The unaccented upper-case query "AMERICAIN" still finds "Dollar américain".
        assertEquals(List.of("Dollar américain"), typeQuery(search, "AMERICAIN", 1));
        RecyclerView list = view(search, R.id.search_list_item_recycler_view);
        list.getChildAt(0).findViewById(R.id.custom_spinner_textView).performClick();

        assertTrue(search.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        Intent result = shadowOf(search).getResultIntent();
        assertEquals("USD", result.getStringExtra(SearchListItemActivity.KEY_RESULT_SELECTED_KEY));
        assertEquals("Dollar américain", result.getStringExtra(SearchListItemActivity.KEY_RESULT_SELECTED_VALUE));
        // The position is the 4 given at start, and a normal pick leaves the erase flag false.
        assertEquals(4, result.getIntExtra(SearchListItemActivity.KEY_RESULT_FIELD_POSITION, -1));
        assertFalse(result.getBooleanExtra(SearchListItemActivity.KEY_RESULT_ERASE, false));
    }

    @Test
    public void keysAreShownAndSearchedWhenAskedAndAnEmptyQueryRestoresAll() {
        SearchListItemActivity search = search(-1, true);

        // With keys shown, a row reads "value (KEY)", and the lower-case "gbp" matches the key. An
        // empty query then brings back all three rows.
        assertEquals(List.of("Livre sterling (GBP)"), typeQuery(search, "gbp", 1));
        assertEquals(3, typeQuery(search, "", 3).size());
    }

    @Test
    public void eraseIsOfferedForASelectedValueAndReturnsTheFieldToClear() {
        // With no selection (-1) the erase item is hidden, while a selection at index 2 shows it.
        assertFalse(menu(search(-1, false)).findItem(R.id.menu_search_item_erase).isVisible());
        SearchListItemActivity search = search(2, false);
        assertTrue(menu(search).findItem(R.id.menu_search_item_erase).isVisible());

        // Triggers the erase item as tapping it would.
        menu(search).performIdentifierAction(R.id.menu_search_item_erase, 0);

        assertTrue(search.isFinishing());
        Intent result = shadowOf(search).getResultIntent();
        assertTrue(result.getBooleanExtra(SearchListItemActivity.KEY_RESULT_ERASE, false));
        assertEquals(4, result.getIntExtra(SearchListItemActivity.KEY_RESULT_FIELD_POSITION, -1));
        // An erase result carries no selected key.
        assertFalse(result.hasExtra(SearchListItemActivity.KEY_RESULT_SELECTED_KEY));
    }
}
