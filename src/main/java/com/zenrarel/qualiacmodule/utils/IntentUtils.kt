/*
 * Builds plain system intents. The restart intent and isLogoutIntent share the private logout
 * extra, so the relaunched launcher screen can tell a restart after logout from a normal start.
 */
package com.zenrarel.qualiacmodule.utils

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings

object IntentUtils {

    private const val KEY_LOGOUT = "KEY_LOGOUT"

    @JvmStatic
    fun getActionViewIntentWithUrl(url: String): Intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

    /**
     * Launcher activity of the package in a new task; after a logout it carries the flag read by
     * [isLogoutIntent] and the logout uri as data.
     */
    @JvmStatic
    fun setUpRestartIntent(packageManager: PackageManager, packageName: String, logout: Boolean, logoutUri: Uri?): Intent {
        // Without a launcher activity, the intent has no target; isIntentResolvable can detect
        // that before it is started.
        val intent = packageManager.getLaunchIntentForPackage(packageName) ?: Intent()
        // NEW_TASK together with CLEAR_TASK removes the activities of the existing task, so the
        // app restarts from its launcher screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        if (logout) {
            intent.putExtra(KEY_LOGOUT, true)
            // A null logoutUri leaves the intent without data, while the logout flag is still set.
            intent.data = logoutUri
        }
        return intent
    }

    @JvmStatic
    fun isLogoutIntent(intent: Intent?): Boolean = intent?.getBooleanExtra(KEY_LOGOUT, false) == true

    @JvmStatic
    fun getPhoneIntent(phoneNumber: String): Intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber"))

    @JvmStatic
    fun getMailIntent(recipients: Array<String>?, subject: String?, text: String?): Intent =
        Intent(Intent.ACTION_SEND).apply {
            // This MIME type steers the chooser towards mail apps.
            type = "message/rfc822"
            recipients?.let { putExtra(Intent.EXTRA_EMAIL, it) }
            subject?.let { putExtra(Intent.EXTRA_SUBJECT, it) }
            text?.let { putExtra(Intent.EXTRA_TEXT, it) }
        }

    @JvmStatic
    fun isIntentResolvable(intent: Intent?, packageManager: PackageManager): Boolean =
        intent?.resolveActivity(packageManager) != null

    @JvmStatic
    fun getApplicationSettingsIntent(packageName: String): Intent =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
}
