/*
 * Turns Robolectric's single started activity into a back stack that Espresso waits on. launch
 * builds the first activity, then act() is pumped one step per call, by launch, waitFor and
 * Espresso's idle checks, until it finds nothing to do. A step, in priority order, moves window
 * focus to the top visible window, destroys one finishing activity, resumes the last covered
 * activity when none is resumed, or turns one pending startActivity intent into a new activity
 * over the resumed ones. register must come before use and unregister after, which destroys
 * whatever this class built and left alive.
 */
package com.zenrarel.qualiacmodule.utils.test;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;

import androidx.test.core.app.ApplicationProvider;
import androidx.test.espresso.IdlingRegistry;
import androidx.test.espresso.IdlingResource;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitor;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowViewRootImpl;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * What a device's activity manager does and Robolectric leaves to the test, for Espresso-driven helpers: an
 * activity of the app that is started is created over the one shown, which stops; one that finishes is destroyed
 * and the one it covered comes back; a stopped activity's windows are hidden and the top window has the input focus. Espresso consults it before each of its
 * actions while it is registered.
 */
public final class ActivityStack implements IdlingResource {
    private final Application app = ApplicationProvider.getApplicationContext();
    private final ActivityLifecycleMonitor monitor = ActivityLifecycleMonitorRegistry.getInstance();
    /**
     * Every activity this class built, so unregister can destroy the ones still alive; activities
     * built elsewhere are not listed.
     */
    private final List<Activity> created = new ArrayList<>();
    /**
     * Stopped activities, the most recently covered at the head; pop brings back the one covered
     * last.
     */
    private final Deque<Activity> covered = new ArrayDeque<>();
    /**
     * Flags of each hidden root window as they were before FLAG_NOT_FOCUSABLE and
     * FLAG_NOT_TOUCHABLE were added, put back when it is shown again.
     */
    private final Map<View, Integer> flagsBeforeHiding = new HashMap<>();
    /**
     * Espresso's callback; null until Espresso registers it.
     */
    private ResourceCallback callback;

    public static ActivityStack register() {
        ActivityStack stack = new ActivityStack();
        IdlingRegistry.getInstance().register(stack);
        return stack;
    }

    public void unregister() {
        IdlingRegistry.getInstance().unregister(this);
        // Activities already destroyed, for instance after finishing and being handled by act, are
        // skipped.
        for (Activity activity : created) {
            if (!activity.isDestroyed()) end(activity);
        }
    }

    /** Starts an activity as the launcher does, then what it starts, until the main looper is idle. */
    public Activity launch(Intent intent) {
        Activity activity = create(intent);
        while (act()) ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Runs the main looper while background work (network, Rx) goes on, until the condition holds. */
    public void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // A wall-clock budget of 15 seconds, since background threads run in real time and not in
        // the paused looper's time.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            ShadowLooper.idleMainLooper();
            act();
            // The short real sleep lets background threads post their results to the main looper.
            Thread.sleep(10);
        }
    }

    @Override
    public String getName() {
        return "activity stack";
    }

    /** Does what the device would have done by now; when it did something, Espresso is told once that is done. */
    @Override
    public boolean isIdleNow() {
        // When a step was taken more work may follow; after a false answer Espresso waits for
        // onTransitionToIdle, and posting it makes Espresso ask again once the looper runs.
        if (!act()) return true;
        if (callback != null) new Handler(Looper.getMainLooper()).post(callback::onTransitionToIdle);
        return false;
    }

    @Override
    public void registerIdleTransitionCallback(ResourceCallback callback) {
        this.callback = callback;
    }

    private boolean act() {
        // Each step returns true after a single change, so callers loop until false; focus goes
        // first so a window just shown takes input before anything else happens.
        if (focusTopWindow()) return true;
        // A finishing activity in any live stage is torn down as the activity manager would after
        // finish(), and dropped from covered so it never comes back.
        for (Stage stage : new Stage[] {Stage.RESUMED, Stage.PAUSED, Stage.STOPPED}) {
            for (Activity activity : monitor.getActivitiesInStage(stage)) {
                if (activity.isFinishing()) {
                    end(activity);
                    covered.remove(activity);
                    return true;
                }
            }
        }
        // Nothing resumed but something covered: if A started B and B finished, A is shown again
        // and goes through restart and resume.
        if (monitor.getActivitiesInStage(Stage.RESUMED).isEmpty() && !covered.isEmpty()) {
            Activity back = covered.pop();
            show(back, true);
            controller(back).restart().resume();
            return true;
        }
        // The intents the app passed to startActivity, one per step, in the order Robolectric
        // recorded them.
        Intent intent = shadowOf(app).getNextStartedActivity();
        if (intent == null) return false;
        ActivityInfo info = intent.resolveActivityInfo(app.getPackageManager(), 0);
        // Only activities of the app's own package are built; any other intent is consumed and
        // dropped but still counts as a step.
        if (info != null && app.getPackageName().equals(info.packageName)) {
            // Every resumed activity is paused, stopped and hidden before the new one is set up,
            // so afterwards only the new one is resumed.
            for (Activity shown : monitor.getActivitiesInStage(Stage.RESUMED)) {
                controller(shown).pause().stop();
                show(shown, false);
                covered.push(shown);
            }
            create(intent);
        }
        return true;
    }

    /** The window manager's part: the windows of an activity (its own, its dialogs) are hidden while it is stopped. */
    private void show(Activity activity, boolean shown) {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View root = windows.getRootView(name);
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) root.getLayoutParams();
            // Windows are matched to the activity by token, so its dialogs are hidden and shown
            // along with it.
            if (params.token != activity.getActivityToken()) continue;
            root.setVisibility(shown ? View.VISIBLE : View.INVISIBLE);
            // The flags are saved before the next statement overwrites them; showing puts back
            // exactly these values.
            if (!shown) flagsBeforeHiding.put(root, params.flags);
            params.flags = shown ? flagsBeforeHiding.remove(root) : params.flags | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        }
    }

    /** The window manager's part: the top shown window that takes input has the focus, the others lose it. */
    private static boolean focusTopWindow() {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        View top = null;
        for (String name : windows.getViewRootNames()) {
            View root = windows.getRootView(name);
            boolean focusable = (((WindowManager.LayoutParams) root.getLayoutParams()).flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0;
            // Roots are listed in the order they were added, so the last visible focusable one is
            // taken as the top.
            if (root.isShown() && focusable) top = root;
        }
        // No candidate, or it already has focus: nothing changes and the caller goes on to the
        // next step.
        if (top == null || top.hasWindowFocus()) return false;
        for (String name : windows.getViewRootNames()) {
            View root = windows.getRootView(name);
            // The others lose focus before the top one gains it, so at most one window has focus
            // at a time.
            if (root != top && root.hasWindowFocus()) Shadow.<ShadowViewRootImpl>extract(root.getViewRootImpl()).callWindowFocusChanged(false);
        }
        Shadow.<ShadowViewRootImpl>extract(top.getViewRootImpl()).callWindowFocusChanged(true);
        return true;
    }

    private Activity create(Intent intent) {
        try {
            ActivityInfo info = intent.resolveActivityInfo(app.getPackageManager(), 0);
            // Class.forName loads the activity class the intent resolves to; Robolectric's setup
            // then runs create, start, post-create, resume and visible.
            Activity activity = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), intent).get();
            created.add(activity);
            controller(activity).setup();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private void end(Activity activity) {
        // Walks the lifecycle down from the monitor's stage: RESUMED goes pause, stop, destroy;
        // PAUSED goes stop, destroy; STOPPED goes straight to destroy.
        Stage stage = monitor.getLifecycleStageOf(activity);
        ActivityController<?> controller = controller(activity);
        if (stage == Stage.RESUMED) controller.pause();
        if (stage != Stage.STOPPED) controller.stop();
        controller.destroy();
    }

    /** The controller that drives an activity's lifecycle, whoever created it (the test, ActivityScenario, this). */
    private static ActivityController<?> controller(Activity activity) {
        // Reads, by reflection, the private field named controller on the activity's Robolectric
        // shadow, so this depends on that field name.
        return ReflectionHelpers.getField(Shadow.extract(activity), "controller");
    }
}
