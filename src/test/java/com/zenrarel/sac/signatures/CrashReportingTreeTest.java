package com.zenrarel.sac.signatures;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zenrarel.qdf.expensereports.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

import timber.log.Timber;

public class CrashReportingTreeTest extends AppTest {

    private static List<String> crashlytics() {
        return ShadowLog.getLogsForTag("FirebaseCrashlytics").stream()
                .map(log -> log.msg + (log.throwable != null ? " " + log.throwable.getMessage() : "")).collect(Collectors.toList());
    }

    @Test
    public void theApplicationPlantsTheTreeThatForwardsWarningsAndErrors() {
        assertTrue(Timber.forest().stream().anyMatch(tree -> tree instanceof CrashReportingTree));

        Timber.tag("Expenses").d("listed");
        Timber.tag("Expenses").w("slow answer");
        Timber.tag("Expenses").e(new IllegalStateException("no payload"), "failed");

        List<String> sent = crashlytics();
        assertFalse(sent.toString(), sent.contains("Expenses: listed"));
        assertTrue(sent.toString(), sent.contains("Expenses: slow answer"));
        assertTrue(sent.toString(), sent.stream().anyMatch(line -> line.startsWith("Expenses: failed")));
        assertTrue(sent.toString(), sent.stream().anyMatch(line -> line.endsWith(" no payload")));
    }
}
