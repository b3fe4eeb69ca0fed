/*
 * Checks ScreenshotTakingRule with a hand-made failing Statement instead of a real test run: with
 * LoginActivity on screen, the rule must let the very same AssertionError through and leave a
 * non-empty PNG named after the test class and method.
 */
package com.zenrarel.qualiacmodule.utils.test;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.os.Environment;
import android.provider.Settings;

import androidx.test.core.app.ActivityScenario;
import androidx.test.core.app.ApplicationProvider;

import com.zenrarel.qdf.expensereports.AppProcessRunner;
import com.zenrarel.qualiacmodule.qualiacaccountmanager.LoginActivity;

import org.junit.Test;
import org.junit.runner.Description;
import org.junit.runner.RunWith;
import org.junit.runners.model.Statement;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.io.File;

@RunWith(AppProcessRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w400dp-h760dp-xhdpi")
public class ScreenshotTakingRuleTest {

    @Test
    public void aFailingTestLeavesAScreenshotOfTheScreenNamedAfterIt() throws Throwable {
        Context context = ApplicationProvider.getApplicationContext();
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "5e1c0dd3a1b2c3d4");
        Singletons.reset(context);
        // Gives the rule a screen to capture; the scenario is not closed by the test.
        ActivityScenario.launch(LoginActivity.class);
        AssertionError failure = new AssertionError("login failed");
        Statement failing = new Statement() {
            @Override
            public void evaluate() {
                throw failure;
            }
        };

        try {
            // apply only wraps the statement; evaluate runs it, so the failure is thrown here.
            new ScreenshotTakingRule().apply(failing, Description.createTestDescription("com.example.LoginTest", "loginFails")).evaluate();
            fail("the failure went through the rule");
        } catch (AssertionError e) {
            // fail() also throws an AssertionError, which assertSame then rejects, so the catch
            // cannot hide a rule that swallows the failure or wraps it in another error.
            assertSame(failure, e);
        }

        // Expected path: the public Pictures directory, a fixed folder, failures, the class name,
        // then the method name plus .png; a missing file has length 0 and fails the check.
        File shot = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "acme/screenshots/failures/com.example.LoginTest/loginFails.png");
        assertTrue(shot + " written", shot.length() > 0);
    }
}
