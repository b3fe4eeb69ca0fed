/*
 * Tests CgdBottomAppBarActivity through Tabs, a subclass that wires the bottom bar and its button
 * through CgdBottomAppBarUtils. Clicking the button increments added. Clicking the bar's icon
 * opens the burger as a DialogFragment stored under BurgerMenuUtils.FRAGMENT_BURGER_ID, whose
 * entries call back into Tabs. Unlike Home, Tabs supplies a settings intent, so the sheet's
 * settings footer starts SettingsActivity. row and started come from BurgerActivityTest.
 */
package com.zenrarel.qualiacmodule.activity;

import static com.zenrarel.qualiacmodule.activity.BurgerActivityTest.row;
import static com.zenrarel.qualiacmodule.activity.BurgerActivityTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.fragment.app.DialogFragment;

import com.zenrarel.qdf.expensereports.AppTest;
import com.zenrarel.qdf.expensereports.Screen;
import com.zenrarel.qdf.expensereports.activities.AboutActivity;
import com.zenrarel.qdf.expensereports.activities.SettingsActivity;
import com.zenrarel.qualiacmodule.R;
import com.zenrarel.qualiacmodule.exceptions.QlcServiceFunctionalException;
import com.zenrarel.qualiacmodule.exceptions.QlcServiceTechnicalException;
import com.zenrarel.qualiacmodule.model.QlcNavigationAction;
import com.zenrarel.qualiacmodule.utils.BurgerMenuUtils;
import com.zenrarel.qualiacmodule.utils.ui.CgdBottomAppBarUtils;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public class CgdBottomAppBarActivityTest extends AppTest {

    /** A caller's screen on the module's bottom-bar layout: the bar opens the burger, the button adds. */
    public static class Tabs extends CgdBottomAppBarActivity {
        /**
         * selected records navigation ids in click order, and added counts button clicks.
         */
        final List<Integer> selected = new ArrayList<>();
        int added;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The last lambda argument is the button's click handler, so each click adds one to
            // added.
            CgdBottomAppBarUtils.INSTANCE.setUpBottomBarBar(this, getSupportFragmentManager(), findViewById(R.id.bottom_app_bar),
                    findViewById(R.id.bottom_app_bar_fab), R.drawable.ic_plus_color_primary, v -> added++, false, null);
        }

        @Override
        public View getLayoutView() {
            // The bottom-bar layout is inflated without a parent.
            return getLayoutInflater().inflate(R.layout.bottom_app_bar_layout, null);
        }

        @Override
        protected List<QlcNavigationAction> getQlcNavigationActions() {
            // The test expects id 3 back when the "Reports" row is clicked.
            return Collections.singletonList(new QlcNavigationAction(3, "Reports", R.drawable.ic_attachment));
        }

        @Override
        protected Intent getAboutIntent() {
            return AboutActivity.Companion.newInstance(this);
        }

        @Override
        protected Intent getSettingsIntent() {
            return SettingsActivity.Companion.getIntent(this);
        }

        @Override
        public void onNavigationActionSelected(int actionId) {
            selected.add(actionId);
        }

        @Override
        protected void logCrashlyticsServiceError(QlcServiceFunctionalException error) {
            Timber.e(error);
        }

        @Override
        protected void logCrashlyticsTechnicalError(QlcServiceTechnicalException error) {
            Timber.e(error);
        }
    }

    @Test
    public void theBarOpensTheBurgerWhoseEntriesReachTheScreenAndTheButtonAdds() {
        signIn("TSTMOB", "tstmob");
        Tabs tabs = start(Hosts.intent(context, Tabs.class));
        click(tabs, R.id.bottom_app_bar_fab);
        assertEquals(1, tabs.added);

        ViewGroup bar = view(tabs, R.id.bottom_app_bar);
        // The bar's icon is reached by clicking every ImageButton child, not by an id.
        for (int i = 0; i < bar.getChildCount(); i++) if (bar.getChildAt(i) instanceof ImageButton) bar.getChildAt(i).performClick();
        // Lets the burger dialog be added and shown before it is looked up.
        idle();
        // requireView throws if the burger has no view yet, so a missing sheet fails here.
        DialogFragment burger = (DialogFragment) tabs.getSupportFragmentManager().findFragmentByTag(BurgerMenuUtils.FRAGMENT_BURGER_ID);
        View sheet = burger.requireView();
        assertTrue(Screen.text(tabs), burger.getDialog().isShowing());
        row(sheet, "Reports").performClick();
        assertEquals(Collections.singletonList(3), tabs.selected);
        sheet.findViewById(R.id.footer_about).performClick();
        // started consumes each intent, so the two checks see the about screen and then the
        // settings screen.
        assertEquals(AboutActivity.class.getName(), started(tabs));
        sheet.findViewById(R.id.footer_settings).performClick();
        assertEquals(SettingsActivity.class.getName(), started(tabs));
    }
}
