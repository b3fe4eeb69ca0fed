/*
 * Drives the onboarding screen through a three-page subclass: the action button and the indicator
 * dots both move the pager, the button's label changes from next to start on the last page, and
 * pressing it there must call onFinishOnBoarding, which here finishes the activity.
 */
package com.zenrarel.qualiacmodule.utils.ui.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.zenrarel.qdf.expensereports.AppTest;
import com.zenrarel.qdf.expensereports.Screen;
import com.zenrarel.qualiacmodule.R;
import com.zenrarel.qualiacmodule.activity.Hosts;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

public class CgdOnBoardingActivityTest extends AppTest {

    /** A caller's onboarding: three pages, finishing after the last. */
    public static class Tour extends CgdOnBoardingActivity {
        @Override
        public List<OnBoardingItem> getOnBoardingItems() {
            return Arrays.asList(new OnBoardingItem("Scan", "Scan your receipts", R.drawable.ic_attachment),
                    new OnBoardingItem("Send", "Send your reports", R.drawable.ic_download),
                    new OnBoardingItem("Track", "Track refunds", R.drawable.ic_check_grey));
        }

        @Override
        public void onFinishOnBoarding() {
            finish();
        }
    }

    @Test
    public void pagesGoForwardWithTheButtonAndTheDotsAndTheLastFinishes() {
        Tour tour = start(Hosts.intent(context, Tour.class));
        ViewPager2 pager = view(tour, R.id.onBoardingViewPager);
        LinearLayout dots = view(tour, R.id.onBoardingIndicators);
        TextView button = view(tour, R.id.onBoardingActionButton);
        // One dot per onboarding item, so three.
        assertEquals(3, dots.getChildCount());
        assertTrue(Screen.text(tour), Screen.text(tour).contains("Scan your receipts"));
        assertEquals(tour.getString(R.string.next), button.getText().toString());

        click(tour, R.id.onBoardingActionButton);
        assertEquals(1, pager.getCurrentItem());
        // Tapping the third dot jumps by index from page 1 to page 2.
        dots.getChildAt(2).performClick();
        idle();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(Screen.text(tour), Screen.text(tour).contains("Track refunds"));
        assertEquals(tour.getString(R.string.start), button.getText().toString());

        click(tour, R.id.onBoardingActionButton);
        // isFinishing shows the last press reached onFinishOnBoarding, the only place this
        // subclass calls finish.
        assertTrue(tour.isFinishing());
    }
}
