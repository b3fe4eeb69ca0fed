/*
 * Signs in, then checks two kinds of report. Crashlytics collection is switched on and its
 * session's user data holds the signed-in user's id. Selecting the main screen's second tab logs
 * an analytics event carrying the tab's name.
 */
package com.zenrarel.qdf.expensereports;

import static org.junit.Assert.assertTrue;

import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.android.material.tabs.TabLayout;
import com.zenrarel.qdf.expensereports.activities.MainActivity;
import com.zenrarel.qualiacmodule.R;

import org.junit.Test;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ReportingTest extends AppTest {

    @Test
    public void crashReportsNameTheSignedInUserAndScreensLogTheirEvents() {
        MainActivity main = signIn("TSTMOB", "tstmob");
        assertTrue(context.getSharedPreferences("com.google.firebase.crashlytics", 0).getBoolean("firebase_crashlytics_collection_enabled", false));
        waitFor("the user id in the crash reports", () -> crashlyticsSession("user-data").contains("\"userId\":\"TSTMOB@localhost\""));

        // A thread-safe list, since the listener may add to it while waitFor reads it on the test
        // thread.
        List<String> events = new CopyOnWriteArrayList<>();
        // Each event is kept as its name plus its tab_selected value; for example,
        // main_tab_selected with refused gives "main_tab_selected refused". Events without that
        // parameter end in null.
        AppMeasurementSdk.OnEventListener listener = (origin, name, params, time) -> events.add(name + " " + params.getString("tab_selected"));
        AppMeasurementSdk measurement = AppMeasurementSdk.getInstance(context);
        measurement.registerOnMeasurementEventListener(listener);
        TabLayout tabs = view(main, R.id.fgt_main_expenses_tab_layout);
        tabs.getTabAt(1).select();
        waitFor("the tab event", () -> events.contains("main_tab_selected refused"));
        measurement.unregisterOnMeasurementEventListener(listener);
    }
}
