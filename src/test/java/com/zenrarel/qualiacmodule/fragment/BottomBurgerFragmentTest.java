/*
 * Tests the burger menu's header and its list of other apps. Before each test, four packages are
 * registered with the shadow package manager. The menu must list Jobs and Stock issues but neither
 * Jobs checks nor Notes, so whether an app is listed does not depend on it having a launcher.
 * Tapping a launchable app starts it with FLAG_ACTIVITY_CLEAR_TASK. Tapping one without a launcher
 * shows a failure toast, and tapping the app's own entry starts nothing.
 */
package com.zenrarel.qualiacmodule.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;

import com.zenrarel.qdf.expensereports.AppTest;
import com.zenrarel.qdf.expensereports.activities.MainActivity;
import com.zenrarel.qualiacmodule.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

public class BottomBurgerFragmentTest extends AppTest {

    @Before
    public void installApps() {
        // One listed app is launchable and one is not. Of the unlisted apps, one is a launchable
        // package whose name only extends a listed one.
        install(context, "com.zenrarel.qam.jobs", "Jobs", true);
        install(context, "com.brivotra.sir.stockissues2", "Stock issues", false);
        install(context, "com.zenrarel.qam.jobs.test", "Jobs checks", true);
        install(context, "org.example.notes", "Notes", true);
    }

    /** A package as the package manager knows an installed app, launchable when it has a launcher activity. */
    private static void install(Context context, String name, String label, boolean launchable) {
        // Only the package name and the label are set. nonLocalizedLabel is the label the package
        // manager reports for the app.
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        info.applicationInfo.nonLocalizedLabel = label;
        ShadowPackageManager packages = shadowOf(context.getPackageManager());
        packages.installPackage(info);
        // An activity with an ACTION_MAIN filter in CATEGORY_LAUNCHER is what launch-intent
        // lookups for a package find. Without it, the package has no launcher.
        if (launchable) {
            ComponentName launcher = new ComponentName(name, name + ".Launcher");
            packages.addActivityIfNotPresent(launcher);
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            packages.addIntentFilterForActivity(launcher, filter);
        }
    }

    @Test
    public void menuShowsTheUserAndTheFamilyAppsAndLaunchesOne() {
        MainActivity main = signIn("TSTMOB", "tstmob");

        View menu = Burger.open(main);
        String text = Burger.text(menu);
        // The header lines must come first, ending with the app's own name twice.
        assertTrue(text, text.startsWith("TM\nTest MOBILE\nExpense reports\nExpense reports\n"));
        assertTrue(text, text.contains("Jobs\n") && text.contains("Stock issues\n"));
        assertFalse(text, text.contains("Jobs checks") || text.contains("Notes"));
        // Each footer entry must appear as a whole line of its own.
        for (int entry : new int[] {R.string.preferences, R.string.about, R.string.you_have_difficulty, R.string.logout}) {
            assertTrue(text, text.contains("\n" + main.getString(entry) + "\n"));
        }

        Burger.row(menu, "Jobs").performClick();
        Intent launch = shadowOf(main).getNextStartedActivity();
        assertEquals("com.zenrarel.qam.jobs", launch.getComponent().getPackageName());
        assertTrue((launch.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void anAppWithoutLauncherShowsTheFailureAndTheOwnAppStartsNothing() {
        MainActivity main = signIn("TSTMOB", "tstmob");
        View menu = Burger.open(main);

        Burger.row(menu, "Stock issues").performClick();
        // Stock issues has no launcher, so tapping it produces this failure toast instead of a
        // launch.
        assertEquals("Le lancement de l'application a échoué.", ShadowToast.getTextOfLatestToast());
        Burger.row(menu, "Expense reports").performClick();
        // The app's own entry leaves no started activity behind.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
