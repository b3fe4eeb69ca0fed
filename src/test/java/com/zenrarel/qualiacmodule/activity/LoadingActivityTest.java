/*
 * Robolectric tests of LoadingActivity: it shows its main text and its optional secondary text,
 * and it closes with the result code carried by an OnLoadingFinish event posted on the default
 * EventBus.
 */
package com.zenrarel.qualiacmodule.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import com.zenrarel.qdf.expensereports.AppTest;
import com.zenrarel.qdf.expensereports.Screen;
import com.zenrarel.qualiacmodule.R;
import com.zenrarel.qualiacmodule.event.loading.OnLoadingFinish;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

public class LoadingActivityTest extends AppTest {

    @Test
    public void loadingShowsItsTextsAndClosesWithTheCodeOfTheFinishEvent() throws Exception {
        LoadingActivity loading = start(LoadingActivity.Companion.getIntent(context, R.drawable.ic_info_grey, "Reading the receipt", "Please wait"));
        assertEquals("Reading the receipt\nPlease wait\n", Screen.text(loading));

        // The event is posted from another thread, and join ensures it was posted before the check
        // below. The activity must still be open at that point, so it is expected to close only
        // later, while waitFor waits.
        Thread poster = new Thread(() -> EventBus.getDefault().post(new OnLoadingFinish(8011)));
        poster.start();
        poster.join();
        assertFalse(loading.isFinishing());
        waitFor("loading closed", loading::isFinishing);

        // The result code is the number the event carried.
        assertEquals(8011, shadowOf(loading).getResultCode());
    }

    @Test
    public void withoutSecondaryTextOnlyTheMainTextShows() {
        // A null secondary text leaves only the main line, with no blank second line.
        LoadingActivity loading = start(LoadingActivity.Companion.getIntent(context, R.drawable.ic_info_grey, "Reading the receipt", null));

        assertEquals("Reading the receipt\n", Screen.text(loading));
    }
}
