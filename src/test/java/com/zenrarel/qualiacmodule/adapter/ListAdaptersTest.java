/*
 * Checks the list adapters' views without any activity. QlcSpinnerAdapter puts a prompt row ahead
 * of the values. The autocomplete adapters show one value per row. SettingsAdapter gives only the
 * selected row a check drawable, and that drawable moves with setPositionSelected. Every text row,
 * whether a normal or a drop-down view, must be a single line ellipsized at the end, and text
 * checks this on each row it reads.
 */
package com.zenrarel.qualiacmodule.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.zenrarel.qdf.expensereports.AppProcessRunner;
import com.zenrarel.qualiacmodule.R;
import com.zenrarel.qualiacmodule.model.KeyValueObject;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

@RunWith(AppProcessRunner.class)
public class ListAdaptersTest {
    /**
     * Views are inflated with the app theme wrapped around the application context, so the themed
     * attributes in the layouts resolve. The FrameLayout only serves as the parent for inflation.
     */
    private final Context context = new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.BrivotraAppTheme);
    private final FrameLayout parent = new FrameLayout(context);
    private final List<KeyValueObject> currencies = List.of(new KeyValueObject("EUR", "Euro"), new KeyValueObject("USD", "United States dollar"));

    private String text(ArrayAdapter<?> adapter, int position, boolean dropDown) {
        // A null convertView makes the adapter build a fresh view on every call.
        TextView view = (TextView) (dropDown ? adapter.getDropDownView(position, null, parent) : adapter.getView(position, null, parent));
        assertEquals(1, view.getMaxLines());
        assertEquals(TextUtils.TruncateAt.END, view.getEllipsize());
        return view.getText().toString();
    }

    @Test
    public void theSpinnerShowsItsPromptFirstThenTheValues() {
        QlcSpinnerAdapter adapter = new QlcSpinnerAdapter(context, R.layout.qlc_spinner_text_view, currencies, "Choose a currency");
        // The prompt at position 0 plus the two values gives a count of 3, and the values shift to
        // positions 1 and 2.
        assertEquals(3, adapter.getCount());
        assertEquals("Choose a currency", text(adapter, 0, false));
        assertEquals("Choose a currency", text(adapter, 0, true));
        assertEquals("Euro", text(adapter, 1, true));
        assertEquals("United States dollar", text(adapter, 2, false));
    }

    @Test
    public void autoCompleteRowsShowTheValuesOnOneLine() {
        QlcAutoCompleteTextViewAdapter adapter = new QlcAutoCompleteTextViewAdapter(context, R.layout.qlc_spinner_text_view, currencies);
        assertEquals("United States dollar", text(adapter, 1, false));
        AutoCompleteTextViewAdapter deprecated = new AutoCompleteTextViewAdapter(context, R.layout.qlc_spinner_text_view, currencies);
        assertEquals("Euro", text(deprecated, 0, true));
        assertEquals("United States dollar", text(deprecated, 1, false));
    }

    private ImageView check(SettingsAdapter adapter, int position) {
        // The check image inside a drop-down row.
        return adapter.getDropDownView(position, null, parent).findViewById(R.id.settings_check);
    }

    @Test
    public void onlyTheSelectedSettingIsChecked() {
        // Position 1 ("Dark") starts out selected.
        SettingsAdapter adapter = new SettingsAdapter(context, R.layout.item_setting, List.of("Light", "Dark", "System"), 1);
        assertEquals(3, adapter.getCount());
        assertEquals("Dark", ((TextView) adapter.getView(1, null, parent).findViewById(R.id.settings_label)).getText().toString());
        assertTrue(check(adapter, 1).getDrawable() != null && check(adapter, 1).getVisibility() == View.VISIBLE);
        // An unselected row has no drawable at all, not just a hidden one.
        assertNull(check(adapter, 2).getDrawable());
        // Moving the selection to 2 moves the drawable there and leaves row 1 empty.
        adapter.setPositionSelected(2);
        assertNotNull(check(adapter, 2).getDrawable());
        assertNull(check(adapter, 1).getDrawable());
    }
}
