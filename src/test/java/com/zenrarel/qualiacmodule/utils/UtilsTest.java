/*
 * Checks three helpers: observeOnce taking one LiveData value and then removing its observer, the
 * floating-button hide and show animations on a hosted screen, and Gson handling of DecimalNumber
 * values.
 */
package com.zenrarel.qualiacmodule.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Point;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.zenrarel.qdf.expensereports.AppTest;
import com.zenrarel.qualiacmodule.activity.Hosts;
import com.zenrarel.qualiacmodule.pojo.DecimalNumber;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class UtilsTest extends AppTest {

    @Test
    public void observeOnceHearsTheFirstValueOnlyAndThenLetsGo() {
        Hosts.FragmentHost screen = start(Hosts.intent(context, Hosts.FragmentHost.class));
        MutableLiveData<String> status = new MutableLiveData<>();
        List<String> heard = new ArrayList<>();
        // The started screen is the lifecycle owner, so observeOnce gets setValue's value at once.
        LiveDataUtils.INSTANCE.observeOnce(status, screen, heard::add);
        status.setValue("submitted");
        status.setValue("refunded");
        // Only the first value is heard, and no observer is left on the LiveData afterwards.
        assertEquals(List.of("submitted"), heard);
        assertFalse(status.hasObservers());
    }

    @Test
    public void floatingButtonsHideBelowTheScreenAndComeBack() {
        Hosts.FragmentHost screen = start(Hosts.intent(context, Hosts.FragmentHost.class));
        FloatingActionButton add = new FloatingActionButton(screen);
        ((ViewGroup) screen.findViewById(android.R.id.content)).addView(add);
        // The added button needs a layout pass before its position means anything.
        idle();
        Point size = new Point();
        screen.getWindowManager().getDefaultDisplay().getSize(size);

        FloatingButtonAnimationUtils.INSTANCE.hideFloatingButtons(screen, List.of(add));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After hiding, each button's top sits at the display height, just below the screen;
        // idling for one second lets the animation end.
        assertEquals(size.y, add.getY(), 0.5);
        FloatingButtonAnimationUtils.INSTANCE.showFloatingButtons(List.of(add));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Showing brings the translation back to zero.
        assertEquals(0, add.getTranslationY(), 0);
    }

    @Test
    public void gsonReadsAStoredNullDecimalAndACollectionOfTheGivenClass() {
        // A null decimal goes through the converter to its stored form and back as null, not zero.
        assertNull(DecimalNumberConverter.INSTANCE.fromString(DecimalNumberConverter.INSTANCE.toString(null)));
        // getCollectionType gives Gson the Type of a generic Collection of DecimalNumber, which a
        // Class object alone cannot express.
        Collection<DecimalNumber> amounts = new Gson().fromJson("[{\"decimalValue\":23.9}]", GsonUtils.getCollectionType(DecimalNumber.class));
        assertEquals(23.9f, amounts.iterator().next().decimalValue, 0f);
    }
}
