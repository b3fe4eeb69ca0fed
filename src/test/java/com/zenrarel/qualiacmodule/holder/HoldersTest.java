/*
 * Checks ViewHolder classes against their row layouts, inflated under the app theme, and checks
 * how the toggle-group holder rebinds. assertBound reflects over each holder's own declared fields
 * and fails on any View-typed field still null after construction, naming it as Class.field. The
 * toggle test binds one holder twice with different groups and listeners, then clicks a button and
 * expects only the last listener to hear it.
 */
package com.zenrarel.qualiacmodule.holder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.zenrarel.qdf.expensereports.AppProcessRunner;
import com.zenrarel.qualiacmodule.R;
import com.zenrarel.qualiacmodule.databinding.DynamicFormButtonToggleGroupBinding;
import com.zenrarel.qualiacmodule.model.DynamicFormButtonToggleGroup;
import com.zenrarel.qualiacmodule.model.DynamicFormButtonToggleGroup.DynamicFormButtonToggleButtonInfo;
import com.zenrarel.qualiacmodule.ui.DynamicFormButtonToggleGroupHolderBinding;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(AppProcessRunner.class)
public class HoldersTest {
    /**
     * The theme wrapper lets layouts resolve theme attributes that the bare application context
     * does not carry.
     */
    private final Context context = new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.BrivotraAppTheme);

    private View row(int layout) {
        // Inflating with a parent but not attaching gives each row the layout params its root
        // declares.
        return LayoutInflater.from(context).inflate(layout, new FrameLayout(context), false);
    }

    /** Every view field the holder declares is found in its row. */
    private static void assertBound(RecyclerView.ViewHolder holder) throws IllegalAccessException {
        // getDeclaredFields sees only the holder class's own fields, not inherited ones such as
        // itemView, and setAccessible reaches the private ones.
        for (Field field : holder.getClass().getDeclaredFields()) {
            field.setAccessible(true);
            if (View.class.isAssignableFrom(field.getType())) assertNotNull(holder.getClass().getSimpleName() + "." + field.getName(), field.get(holder));
        }
    }

    @Test
    public void eachHolderFindsTheViewsOfItsRowAndTheDividerTakesItsHeight() throws IllegalAccessException {
        assertBound(new SingleLineListItemHolder(row(R.layout.single_line_list_item)));
        assertBound(new QlcTextButtonHolder(row(R.layout.qlc_text_button)));
        assertBound(new QlcImageButtonHolder(row(R.layout.qlc_image_button)));
        assertBound(new HeaderViewHolder(row(R.layout.informations_header)));
        assertBound(new SectionWithButtonHolder(row(R.layout.section_with_button_layout)));
        assertBound(new ExpandableContentHolder(row(R.layout.qlc_expandable_content)));

        QlcTransparentDividerHolder divider = new QlcTransparentDividerHolder(row(R.layout.qlc_transparent_divider_layout),
                QlcTransparentDividerHolder.QLcTransparentDividerHolderType.LIST_BOTTOM_DIVIDER_HEIGHT);
        assertBound(divider);
        // The divider type sets the row height to list_bottom_divider_height rounded to whole
        // pixels; a dimension of 8.4 px would have to give 8.
        assertEquals(Math.round(context.getResources().getDimension(R.dimen.list_bottom_divider_height)), divider.itemView.getLayoutParams().height);
    }

    /**
     * Builds a group whose first two arguments are both the given id, with buttons 1 Car and 2
     * Train.
     */
    private static DynamicFormButtonToggleGroup transport(String id) {
        return new DynamicFormButtonToggleGroup(id, id, new ArrayList<>(List.of(
                new DynamicFormButtonToggleButtonInfo(1, "Car", null, false, "CAR"),
                new DynamicFormButtonToggleButtonInfo(2, "Train", null, false, "TRAIN"))), true);
    }

    @Test
    public void aToggleGroupRowBoundAgainTellsOnlyItsNewField() {
        LayoutInflater inflater = LayoutInflater.from(context);
        DynamicFormButtonToggleGroupHolderBinding holder = new DynamicFormButtonToggleGroupHolderBinding(
                DynamicFormButtonToggleGroupBinding.inflate(inflater, new FrameLayout(context), false));
        List<String> heard = new ArrayList<>();
        holder.bind(inflater, transport("outward"), (group, id, checked) -> heard.add("outward " + id));
        // Binding the same holder again, as a recycled row would be, must replace the first
        // binding's listener.
        holder.bind(inflater, transport("return"), (group, id, checked) -> heard.add("return " + id));

        // The buttons' view ids are their infos' ids, so id 2 finds Train.
        holder.getBinding().dynamicFormButtonToggleGroup.findViewById(2).performClick();
        assertTrue(heard.contains("return 2"));
        // Any line starting with outward would mean the first binding's listener still fires.
        assertTrue(heard.toString(), heard.stream().allMatch(line -> line.startsWith("return")));
    }
}
