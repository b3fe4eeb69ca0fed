/*
 * Drives the Android runtime-permission flow. Each request method first checks whether a
 * permission is already granted, then uses the rationale flag to choose between issuing a system
 * request with the caller's request code and showing a dialog. For arrays, checkPermissions sorts
 * the denied permissions before the caller decides. Every dialog goes through
 * showPermissionRationaleMessage, whose OK button runs a caller-chosen action: opening the app's
 * settings screen or re-issuing the request. Results of issued requests come back to the activity
 * or fragment callback under the code that was passed.
 */
package com.zenrarel.qualiacmodule.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zenrarel.qualiacmodule.R

object PermissionUtils {

    const val PERMISSION_CALL_PHONE = Manifest.permission.CALL_PHONE
    const val PERMISSION_SEND_SMS = Manifest.permission.SEND_SMS
    const val PERMISSION_CAMERA = Manifest.permission.CAMERA
    const val PERMISSION_READ_CONTACTS = Manifest.permission.READ_CONTACTS
    const val PERMISSION_READ_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE
    const val PERMISSION_WRITE_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE

    /**
     * Distinct request codes, so a permission-result callback can tell which request it is
     * answering.
     */
    const val REQUEST_CODE_PERMISSION_CALL_PHONE = 102
    const val REQUEST_CODE_PERMISSION_SEND_SMS = 104
    const val REQUEST_CODE_PERMISSION_READ_CONTACTS = 103
    const val REQUEST_CODE_PERMISSION_CAMERA = 101
    const val REQUEST_CODE_PERMISSION_READ_STORAGE = 105
    const val REQUEST_CODE_PERMISSION_WRITE_STORAGE = 106
    
    fun requestPermission(activity: Activity, permission: String, code: Int) {
        if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            // When the rationale flag is set, this overload does not ask the system again. It only
            // offers a dialog whose OK button opens the app settings screen, and only if some
            // activity can resolve that intent.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                showPermissionRationaleMessage(activity, activity.getString(R.string.permission_authorization_from_parameter),
                    DialogInterface.OnClickListener { _, _ ->
                        val appSettingsIntent = IntentUtils.getApplicationSettingsIntent(activity.packageName)
                        if (IntentUtils.isIntentResolvable(appSettingsIntent, activity.packageManager)) {
                            activity.startActivity(appSettingsIntent)
                        }
                    })
            } else {
                ActivityCompat.requestPermissions(activity, arrayOf(permission), code)
            }
        }
    }

    /**
     * Returns true when a dialog was shown or a request was issued, and false when there was
     * nothing to ask for. That happens when every permission is granted or the array is empty.
     */
    fun requestPermission(activity: Activity, permissions: Array<String>, code: Int): Boolean {
        val permissionToRequest = mutableListOf<String>()
        // A single rationale-flagged permission makes the whole call show the settings dialog and
        // request nothing. For example, with [CAMERA, READ_CONTACTS], where CAMERA is denied with
        // rationale and READ_CONTACTS is denied without it, the list holds READ_CONTACTS, yet no
        // request is sent.
        if (checkPermissions(activity, permissions, false, permissionToRequest)) {
            showPermissionMessage(activity, activity.getString(R.string.permission_authorization_from_parameter))
            return true
        } else if (permissionToRequest.isNotEmpty()) {
            ActivityCompat.requestPermissions(activity, getPermissionsToRequestArray(permissionToRequest), code)
            return true
        }

        return false
    }

    private fun getPermissionsToRequestArray(permissionToRequest: MutableList<String>) =
        permissionToRequest.toTypedArray()

    /**
     * Same flow as the overload above, but a non-null fragment issues the request, so the result
     * reaches the fragment's callback instead of the activity's.
     */
    fun requestPermission(activity: Activity, permissions: Array<String>, code: Int, fragment : Fragment?): Boolean {
        val permissionToRequest = mutableListOf<String>()
        if (checkPermissions(activity, permissions, false, permissionToRequest)) {
            showPermissionMessage(activity, activity.getString(R.string.permission_authorization_from_parameter))
            return true
        } else if (permissionToRequest.isNotEmpty()) {
            val arrayPermission = getPermissionsToRequestArray(permissionToRequest)
            if (fragment != null) {
                fragment.requestPermissions(permissions, code)
            } else {
                ActivityCompat.requestPermissions(activity, arrayPermission, code)
            }
            return true
        }

        return false
    }

    /**
     * Appends each denied permission that has no rationale flag to permissionToRequest, which the
     * caller owns and must pass in empty. It returns true if the flag passed in was true or if any
     * denied permission has the rationale flag. Granted permissions are skipped.
     */
    private fun checkPermissions(activity: Activity, permissions: Array<String>, requestPermissionInSettings: Boolean, permissionToRequest: MutableList<String>): Boolean {
        var requestSettings = requestPermissionInSettings
        permissions.forEach { permission ->
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    requestSettings = true
                } else {
                    permissionToRequest.add(permission)
                }
            }
        }
        return requestSettings
    }

    /**
     * Unlike requestPermission, the dialog's OK button re-issues the system request rather than
     * opening settings. rationalMessageId is shown as the message text itself. Returns true
     * whenever the permission is not yet granted.
     */
    fun requestPermissionRationaleMessage(activity: Activity, permission: String, code: Int, rationalMessageId: String):
            Boolean {
        if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                showPermissionRationaleMessage(activity, rationalMessageId,
                    DialogInterface.OnClickListener { _, _ ->
                        ActivityCompat.requestPermissions(activity, arrayOf(permission), code)
                    })
                return true
            } else {
                ActivityCompat.requestPermissions(activity, arrayOf(permission), code)
            }
            return true
        }
        return false
    }

    fun showPermissionMessage(activity: Activity, message: String) {
        showPermissionRationaleMessage(activity, message,
            DialogInterface.OnClickListener { _, _ ->
                val appSettingsIntent = IntentUtils.getApplicationSettingsIntent(activity.packageName)
                if (IntentUtils.isIntentResolvable(appSettingsIntent, activity.packageManager)) {
                    activity.startActivity(appSettingsIntent)
                }
            })
    }

    /**
     * OK runs okListener, and Cancel has no listener, so it only dismisses the dialog.
     */
    private fun showPermissionRationaleMessage(activity: Activity, message: String,
                                               okListener: DialogInterface.OnClickListener) {
        MaterialAlertDialogBuilder(activity)
            .setMessage(message)
            .setPositiveButton(activity.getString(R.string.ok), okListener)
            .setNegativeButton(activity.getString(R.string.cancel), null)
            .create()
            .show()
    }

    @Suppress("unused")
    private fun showPermissionRationaleMessageNoCancelButton(activity: Activity, message: String,
                                                             listener: DialogInterface.OnClickListener) {
        MaterialAlertDialogBuilder(activity)
            .setMessage(message)
            .setPositiveButton(activity.getString(R.string.ok), listener)
            .create()
            .show()
    }

    /**
     * Unlike the request methods, this only reads the current grant state; it shows no dialog and
     * sends no request.
     */
    fun isPermissionGranted(context: Context?, permission: String?): Boolean =
        ActivityCompat.checkSelfPermission(context!!, permission!!) == PackageManager.PERMISSION_GRANTED
}
