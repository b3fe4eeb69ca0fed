/*
 * Tests the OCR switch of the settings screen. Save is enabled only while the switch differs from
 * the stored preference. Saving stores the new value and finishes with a result code, and once
 * Burger.result hands that code to the main screen, it shows an enabled or disabled message.
 * Singletons.reset runs before each test, ahead of any preference a test seeds.
 */
package com.zenrarel.qdf.expensereports.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CompoundButton;

import com.zenrarel.qdf.expensereports.AppTest;
import com.zenrarel.qdf.expensereports.R;
import com.zenrarel.qdf.expensereports.Screen;
import com.zenrarel.qualiacmodule.fragment.Burger;
import com.zenrarel.qualiacmodule.manager.ZenrarelSharedPreferencesManager;
import com.zenrarel.qualiacmodule.utils.test.Singletons;

import org.junit.Before;
import org.junit.Test;

public class SettingsActivityTest extends AppTest {
    /**
     * The tests read and write this preference key directly, to seed the stored value and to check
     * it after the save.
     */
    private static final String USE_OCR = "KEY_SHARED_PREFERENCES_USE_OCR";

    @Before
    public void resetSingletons() throws Exception {
        Singletons.reset(context);
    }

    private SettingsActivity openSettings(MainActivity main) {
        Burger.tap(main, R.id.footer_settings);
        // Burger.tap opens settings from the side menu, and next creates the settings screen that
        // was started.
        return next(main, SettingsActivity.class);
    }

    @Test
    public void ocrSwitchIsSavedOnlyOnceChangedAndMainReportsIt() {
        MainActivity main = signIn("TSTMOB", "tstmob");
        SettingsActivity settings = openSettings(main);
        CompoundButton ocr = view(settings, R.id.settigns_enable_ocr_switch);

        assertFalse(ocr.isChecked());
        assertFalse(view(settings, R.id.settings_btn_save).isEnabled());
        ocr.performClick();
        assertTrue(view(settings, R.id.settings_btn_save).isEnabled());
        ocr.performClick();
        // Save follows the difference from the stored value, not whether the switch was touched,
        // so two clicks disable it again.
        assertFalse("back to the stored value", view(settings, R.id.settings_btn_save).isEnabled());
        ocr.performClick();
        click(settings, R.id.settings_btn_save);

        assertTrue(settings.isFinishing());
        // 8005 is asserted after switching OCR on; the other test asserts 8006 after switching it
        // off.
        assertEquals(8005, shadowOf(settings).getResultCode());
        // The default is false, so this passes only if true was actually stored.
        assertTrue(ZenrarelSharedPreferencesManager.Companion.getInstance(context).getBoolean(USE_OCR, false));
        // The settings result is delivered to main, which then shows the OCR-enabled message.
        Burger.result(main, settings);
        assertTrue(Screen.text(main), Screen.text(main).contains(main.getString(R.string.ocr_enabled)));
    }

    @Test
    public void turningStoredOcrOffReports8006() {
        // The preference is stored before sign-in, so settings opens with the switch already on.
        ZenrarelSharedPreferencesManager.Companion.getInstance(context).put(USE_OCR, true);
        MainActivity main = signIn("TSTMOB", "tstmob");
        SettingsActivity settings = openSettings(main);
        CompoundButton ocr = view(settings, R.id.settigns_enable_ocr_switch);

        assertTrue(ocr.isChecked());
        ocr.performClick();
        click(settings, R.id.settings_btn_save);

        assertEquals(8006, shadowOf(settings).getResultCode());
        // The default is true, so this passes only if false was actually stored.
        assertFalse(ZenrarelSharedPreferencesManager.Companion.getInstance(context).getBoolean(USE_OCR, true));
        Burger.result(main, settings);
        assertTrue(Screen.text(main), Screen.text(main).contains(main.getString(R.string.ocr_disabled)));
    }
}
