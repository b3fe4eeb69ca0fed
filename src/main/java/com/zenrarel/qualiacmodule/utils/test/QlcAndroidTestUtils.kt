/*
 * Helpers for instrumented tests that prepare and reset device state around the app's account and
 * preferences, find views and activities, and grant permissions. Setup and teardown run either on
 * the instrumentation target context or on a context the caller passes. They remove the first
 * account of type zenrarel.com, clear ZenrarelSharedPreferencesManager, or create a test account
 * through CgdAccountManager and give it a token. setUpAccount must run before
 * setUpAccountAccessToken, because the token is set only when getUserAccount returns an account.
 */
package com.zenrarel.qualiacmodule.utils.test

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.View
import android.view.ViewGroup

import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage

import com.zenrarel.qualiacmodule.manager.ZenrarelSharedPreferencesManager
import com.zenrarel.qualiacmodule.qualiacaccountmanager.CgdAccountManager

import java.util.Locale

import org.hamcrest.Description
import org.hamcrest.Matcher
import org.hamcrest.TypeSafeMatcher

object QlcAndroidTestUtils {

    /**
     * Removes only the first account of type "zenrarel.com"; any further accounts of that type
     * remain.
     */
    fun setUpRemoveAccount() {
        val context = InstrumentationRegistry.getInstrumentation().targetContext

        val accountManager = AccountManager.get(context)
        val accounts = accountManager.getAccountsByType("zenrarel.com")
        if (accounts.isNotEmpty()) {
            val zenrarelAccount = accounts[0]
            // removeAccountExplicitly exists from API 22. Older versions fall back to
            // removeAccount with no callback, whose future is not awaited, so the removal may
            // still be pending when this returns.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                accountManager.removeAccountExplicitly(zenrarelAccount)
            } else {
                AccountManager.get(InstrumentationRegistry.getInstrumentation().targetContext).removeAccount(zenrarelAccount, null, null)
            }
        }
    }

    /**
     * Same as the no-argument version, but takes the AccountManager from the given context.
     */
    fun setUpRemoveAccount(context: Context) {

        val accountManager = AccountManager.get(context)
        val accounts = accountManager.getAccountsByType("zenrarel.com")
        if (accounts.isNotEmpty()) {
            val zenrarelAccount = accounts[0]
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                accountManager.removeAccountExplicitly(zenrarelAccount)
            } else {
                AccountManager.get(context).removeAccount(zenrarelAccount, null, null)
            }
        }
    }

    fun setUpRemoveClearSharedPreferences() {
        ZenrarelSharedPreferencesManager.getInstance(InstrumentationRegistry.getInstrumentation().targetContext).clear()
    }

    fun setUpRemoveClearSharedPreferences(context: Context) {
        ZenrarelSharedPreferencesManager.getInstance(context).clear()
    }

    /**
     * Removes the account first, then clears preferences. Both steps run by default, and passing
     * false skips either one.
     */
    fun tearDown(accountManager: CgdAccountManager, removeAccount: Boolean = true, clearPreferences: Boolean = true) {
        if (removeAccount) {
            tearDownRemoveAccount(accountManager)
        }
        if (clearPreferences) {
            tearDownClearSharedPreferences()
        }
    }

    /**
     * Delegates to CgdAccountManager.removeUserAccount with the target context, rather than the
     * account-type lookup that setUpRemoveAccount uses.
     */
    fun tearDownRemoveAccount(accountManager: CgdAccountManager) {
        val context = InstrumentationRegistry.getInstrumentation().targetContext
        accountManager.removeUserAccount(context)
    }

    fun tearDownClearSharedPreferences() {
        ZenrarelSharedPreferencesManager.getInstance(InstrumentationRegistry.getInstrumentation().targetContext).clear()
    }

    /**
     * Accepts a view only when its direct parent is a ViewGroup that parentMatcher accepts and the
     * view sits at index position. With position 2 the third child matches. An out-of-range index
     * makes getChildAt return null, so nothing matches.
     */
    fun childAtPosition(parentMatcher: Matcher<View>, position: Int): Matcher<View> {
        return object : TypeSafeMatcher<View>() {
            override fun describeTo(description: Description) {
                description.appendText("Child at position $position in parent ")
                parentMatcher.describeTo(description)
            }

            override fun matchesSafely(view: View): Boolean {
                val parent = view.parent
                return parent is ViewGroup && parentMatcher.matches(parent) && view == parent.getChildAt(position)
            }
        }
    }

    /**
     * Lifecycle stages may only be queried on the main thread, so the lookup runs through
     * runOnMainSync, which blocks until it finishes so the captured variable can be read
     * afterwards. The result is the first resumed activity in iteration order, or null if none is
     * resumed.
     */
    fun getCurrentActivity(): Activity? {
        var currentActivity: Activity? = null
        InstrumentationRegistry.getInstrumentation().runOnMainSync(Runnable {
            val resumedActivities: Collection<*> = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
            if (resumedActivities.iterator().hasNext()) {
                currentActivity = resumedActivities.iterator().next() as Activity
            }
        })
        return currentActivity
    }

    /**
     * Runtime permissions exist from API 23, so older versions are left unchanged. The shell
     * command grants the permission to the package of the given context.
     */
    fun grantWriteExternalStoragePermission(instrumentationCtx: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            InstrumentationRegistry.getInstrumentation().uiAutomation
                .executeShellCommand("pm grant " + instrumentationCtx.packageName  + " android.permission.WRITE_EXTERNAL_STORAGE");
        }
    }

    /**
     * DeprecationLevel.ERROR makes every Kotlin call a compile error, so the empty body is never
     * reached from Kotlin.
     */
    @Deprecated("Use takeTranslationScreenShot.", ReplaceWith("takeTranslationScreenshot(screenShotName: String)"), DeprecationLevel.ERROR)
    fun spoonScreenshots(captureName: String) {
    }

    @Deprecated("UseScreengrab.screenshot", ReplaceWith("Screengrab.screenshot(screenShotName: String)"))
    fun takeTranslationScreenshot(screenShotName: String) {
        // Locale.getDefault() renders as language_COUNTRY, so on a French France device the shots
        // go under translation/fr_FR.
        takeScreenshot("translation/${Locale.getDefault()}", screenShotName)
    }

    /**
     * Kotlin prefers this overload for a one-argument call because it needs no default, so
     * setUpAccount(manager) registers the account against port 8080, not 8090.
     */
    fun setUpAccount(accountManager: CgdAccountManager) {
        val context = InstrumentationRegistry.getInstrumentation().targetContext
        accountManager.setUpAccount("ADU", "http://localhost:8080/", "Alex", "DURAND", "1000")
    }

    /**
     * Pass the port the mock server listens on. The default 8090 can only be reached by naming the
     * port, because one-argument calls resolve to the overload above.
     */
    fun setUpAccount(accountManager: CgdAccountManager, port: Int = 8090) {
        val context = InstrumentationRegistry.getInstrumentation().targetContext
        accountManager.setUpAccount("ADU", "http://localhost:$port/", "Alex", "DURAND", "1000")
    }

    /**
     * Does nothing when getUserAccount returns null. Otherwise it stores the literal authToken as
     * the token of type ZENRAREL_JWT_TOKEN in the system AccountManager.
     */
    fun setUpAccountAccessToken(accountManager: CgdAccountManager) {
        val cgdAccount = accountManager.getUserAccount()
        if (cgdAccount != null) {
            AccountManager.get(ApplicationProvider.getApplicationContext()).setAuthToken(cgdAccount, "ZENRAREL_JWT_TOKEN", "authToken")
        }
    }
}
