/*
 * Checks that the application plants CrashReportingTree in Timber and that it forwards by
 * priority: a debug line stays out of the crash log, a warning and an error are logged with their
 * tag, and the error's exception becomes a non-fatal event.
 */
package com.zenrarel.sac.signatures;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zenrarel.qdf.expensereports.AppTest;

import org.junit.Test;

import timber.log.Timber;

public class CrashReportingTreeTest extends AppTest {

    @Test
    public void theApplicationPlantsTheTreeThatForwardsWarningsAndErrors() {
        assertTrue(Timber.forest().stream().anyMatch(tree -> tree instanceof CrashReportingTree));

        Timber.tag("Expenses").d("listed");
        Timber.tag("Expenses").w("slow answer");
        Timber.tag("Expenses").e(new IllegalStateException("no payload"), "failed");

        // The event is waited for before the log is read; each log entry is expected as tag,
        // colon, message.
        waitFor("the non-fatal report", () -> crashlyticsSession("event").contains("no payload"));
        String log = crashlyticsSession("userlog");
        assertTrue(log, log.contains("Expenses: slow answer"));
        assertTrue(log, log.contains("Expenses: failed"));
        assertFalse(log, log.contains("Expenses: listed"));
    }
}
