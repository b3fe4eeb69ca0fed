/*
 * Checks the badge helper on a bottom navigation bar with one menu item: capped, a count of 150 is
 * shown as 99; uncapped, the same badge object is reused and takes the full count.
 */
package com.zenrarel.qualiacmodule.utils.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zenrarel.qdf.expensereports.AppProcessRunner;
import com.zenrarel.qualiacmodule.R;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppProcessRunner.class)
public class CgdBottomNavigationViewUtilsTest {

    @Test
    public void theBadgeShowsTheNumberCappedAt99WhenAskedOnTheSameBadge() {
        // Material views need a MaterialComponents theme to inflate, hence the themed context
        // wrapper.
        BottomNavigationView bar = new BottomNavigationView(new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.BrivotraAppTheme));
        bar.getMenu().add(0, 11, 0, "Expenses");
        CgdBottomNavigationViewUtils.INSTANCE.setUpBottomNavigationItemBadge(bar, 11, 150, true);
        BadgeDrawable badge = bar.getBadge(11);
        assertTrue(badge.isVisible());
        // With the fourth argument true, 150 is stored as 99.
        assertEquals(99, badge.getNumber());
        CgdBottomNavigationViewUtils.INSTANCE.setUpBottomNavigationItemBadge(bar, 11, 150, false);
        // A second call must update the existing badge rather than add another one.
        assertSame(badge, bar.getBadge(11));
        assertEquals(150, badge.getNumber());
    }
}
