/*
 * A single JUnit test kept for its printed output rather than for assertions. It reuses
 * AppTest.device without AppTest's per-test hooks, and native graphics mode lets the saved picture
 * hold real pixels.
 */
package com.zenrarel.qdf.expensereports;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import stubs.server.StubServer;

/**
 * The start command (README): starts the stand-in server on localhost, then the app as Android starts it, from its
 * Application and the manifest's launcher activity; prints what the screen shows and writes a PNG of it.
 */
@RunWith(AppProcessRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h760dp-xhdpi")
public class StartApp {
    /**
     * The server is started first, so its URL is printed before the app starts.
     */
    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start();
        System.out.println("Stand-in server: " + server.baseUrl());
        Context context = ApplicationProvider.getApplicationContext();
        // Applies the same device settings that AppTest applies before each of its tests.
        AppTest.device(context);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Runs what the activity posted while starting, so the screen text and the picture include
        // it.
        ShadowLooper.idleMainLooper();
        System.out.println("Screen of " + activity.getLocalClassName() + ":\n" + Screen.text(activity));
        // The start.png system property chooses the file when it is set.
        File png = Screen.png(activity, new File(System.getProperty("start.png", "target/start-screen.png")).getAbsoluteFile());
        System.out.println("Screenshot: " + png);
    }
}
