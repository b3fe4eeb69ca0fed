package com.zenrarel.qdf.expensereports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.zenrarel.qdf.expensereports.activities.MainActivity;
import com.zenrarel.qualiacmodule.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

public class ReportingTest extends AppTest {

    @Test
    public void crashReportsNameTheSignedInUserAndScreensLogTheirEvents() {
        MainActivity main = signIn("TSTMOB", "tstmob");
        List<String> crashlytics = ShadowLog.getLogsForTag("FirebaseCrashlytics").stream().map(log -> log.msg).collect(Collectors.toList());
        assertTrue(crashlytics.toString(), crashlytics.contains("Crash report collection enabled"));
        assertTrue(crashlytics.toString(), crashlytics.contains("User id TSTMOB@localhost"));

        TabLayout tabs = view(main, R.id.fgt_main_expenses_tab_layout);
        tabs.getTabAt(1).select();
        idle();

        List<FirebaseAnalytics.Event> events = FirebaseAnalytics.getInstance(context).getLoggedEvents();
        FirebaseAnalytics.Event last = events.get(events.size() - 1);
        assertEquals("main_tab_selected", last.name);
        assertEquals("refused", last.params.getString("tab_selected"));
    }
}
