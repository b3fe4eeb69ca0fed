/*
 * Runs the burger-menu helper on a signed-in MainActivity and checks what it leaves behind:
 * exactly six named screenshots in Screengrab's folder for the current locale, the same
 * MainActivity on top, and the debug-logs preference still off.
 */
package com.zenrarel.qualiacmodule.utils.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import com.zenrarel.qdf.expensereports.AppTest;
import com.zenrarel.qdf.expensereports.activities.MainActivity;

import org.junit.After;
import org.junit.Test;

import java.io.File;
import java.util.Arrays;
import java.util.TreeSet;

import tools.fastlane.screengrab.Screengrab;

public class QlcBurgerTestHelperTest extends AppTest {
    private ActivityStack stack;

    @After
    public void closeScreens() {
        if (stack != null) stack.unregister();
    }

    @Test
    public void burgerTestGoesThroughTheMenuScreensAndComesBack() throws Exception {
        Singletons.reset(context);
        MainActivity main = signIn("TSTMOB", "tstmob");
        // Registered after sign-in; closeScreens checks for null because the test can fail before
        // this line.
        stack = ActivityStack.register();

        QlcBurgerTestHelper.INSTANCE.burgerTest(null);

        String[] shots = new File(context.getDir("screengrab", Context.MODE_PRIVATE), Screengrab.getLocale() + "/images/screenshots").list();
        // TreeSet sorts the file names, so the order in which they were written does not matter.
        assertEquals("[about_library.png, about_services.png, burger.png, change_password.png, settings.png, you_have_difficulty.png]",
                new TreeSet<>(Arrays.asList(shots)).toString());
        assertSame(main, QlcAndroidTestUtils.INSTANCE.getCurrentActivity());
        assertEquals(false, context.getSharedPreferences("XRPU_PREFERENCES", Context.MODE_PRIVATE).getBoolean("KEY_SHARED_PREFERENCES_ENABLE_DEBUG_LOGS", false));
    }
}
