/*
 * Helps instrumented tests reset and inspect device state: it removes an account of a given type
 * from AccountManager, finds the activity currently resumed and grants storage write permission
 * through a shell command. tearDown delegates to the target-context account removal, so tests can
 * pair it with setup to start each run without a stored account.
 */
package brivotra.xrpu.androidfmwktest.uiutils

import android.accounts.AccountManager
import android.app.Activity
import android.content.Context
import android.os.Build

import androidx.test.platform.app.InstrumentationRegistry
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage

object QlcAndroidTestUtils {

    //--------Clean Account Manager------//
    fun setUpRemoveAccount(accountType: String) {
        val instrumentationCtx = InstrumentationRegistry.getInstrumentation().targetContext

        val am = AccountManager.get(instrumentationCtx)

        // Only the first account of the type is removed; if several exist, the rest stay.
        val accounts = am.getAccountsByType(accountType)
        if (accounts.isNotEmpty()) {
            val account = accounts[0]
            // removeAccountExplicitly exists from API 22; older devices fall back to removeAccount
            // with no callback, which completes asynchronously.
            if (Build.VERSION.SDK_INT >= 22) {
                am.removeAccountExplicitly(account)
            } else {
                AccountManager.get(InstrumentationRegistry.getInstrumentation().targetContext)
                    .removeAccount(account, null, null)
            }
        }
    }

    //--------Clean Account Manager------//
    fun setUpRemoveAccount(context: Context, accountType: String) {
        val am = AccountManager.get(context)
        val accounts = am.getAccountsByType(accountType)
        if (accounts.isNotEmpty()) {
            val account = accounts[0]
            if (Build.VERSION.SDK_INT >= 22) {
                am.removeAccountExplicitly(account)
            } else {
                AccountManager.get(context).removeAccount(account, null, null)
            }
        }
    }

    fun tearDown(accountType: String, removeAccount: Boolean = true) {
        if (removeAccount) {
            QlcAndroidTestUtils.setUpRemoveAccount(accountType)
        }
    }

    fun getCurrentActivity(): Activity? {
        var currentActivity: Activity? = null
        // The lifecycle monitor must be queried on the main thread, so the lookup runs there
        // synchronously and hands its result out through the captured variable.
        InstrumentationRegistry.getInstrumentation().runOnMainSync {
            val resumedActivities = ActivityLifecycleMonitorRegistry.getInstance()
                .getActivitiesInStage(Stage.RESUMED)
            if (resumedActivities.iterator().hasNext()) {
                currentActivity = resumedActivities.iterator().next()
            }
        }
        return currentActivity
    }

    fun grantWriteExternalStoragePermission(instrumentationCtx: Context) {
        // Runtime permissions start at API 23; before that the permission is granted at install,
        // so nothing is run.
        if (Build.VERSION.SDK_INT >= 23) {
            InstrumentationRegistry.getInstrumentation().uiAutomation.executeShellCommand(
                    ("pm grant " + instrumentationCtx.packageName
                            + " android.permission.WRITE_EXTERNAL_STORAGE"))
        }
    }

}
