/*
 * Answers whether the device can use strong biometric authentication, keeping no state between
 * calls. isBiometricAvailable first checks the OS level through isBiometricPromptEnabled and only
 * then asks BiometricManager about BIOMETRIC_STRONG authenticators. It maps each returned status
 * to a boolean and logs the reason through Timber.
 */
package com.zenrarel.qualiacmodule.biometric

import android.content.Context
import android.os.Build
import androidx.biometric.BiometricManager
import timber.log.Timber

object BiometricUtils {

    // Checks whether the device can authenticate with strong biometrics
    fun isBiometricAvailable(context: Context): Boolean {

        // Below Android 9 (API 28) BiometricManager is never queried, and the result is false.
        val available = isBiometricPromptEnabled()

        if (available) {
            val biometricManager = BiometricManager.from(context)
            // Only BIOMETRIC_SUCCESS gives true. Every other status gives false, including codes
            // not listed here, which fall to the else branch without a log line. Weak or
            // device-credential authenticators do not count.
            return when (biometricManager.canAuthenticate(
                BiometricManager.Authenticators.BIOMETRIC_STRONG)) {
                BiometricManager.BIOMETRIC_SUCCESS -> {
                    Timber.i("%s : App can authenticate using biometrics.", "CGDLOG_ BiometricUtils")
                    true
                }
                BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> {
                    Timber.i("%s : Biometric features are currently unavailable.", "CGDLOG_ BiometricUtils")
                    false
                }
                BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                    Timber.i("%s : Biometric none enrolled", "CGDLOG_ BiometricUtils")
                    false
                }
                BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> {
                    Timber.i("%s : No biometric features available on this device.", "CGDLOG_ BiometricUtils")
                    false
                }
                BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED -> {
                    Timber.i("%s : Biometric security_update_required", "CGDLOG_ BiometricUtils")
                    false
                }
                BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED -> {
                    Timber.i("%s : Biometric error unsupported", "CGDLOG_ BiometricUtils")
                    false
                }
                BiometricManager.BIOMETRIC_STATUS_UNKNOWN -> {
                    Timber.i("%s : Biometric status unknown", "CGDLOG_ BiometricUtils")
                    false
                }
                else -> false
            }
        }

        // Reached only when the OS level check fails.
        return false
    }

    fun isBiometricPromptEnabled(): Boolean {
        // VERSION_CODES.P is API level 28, so any device at that level or higher passes.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
    }

}
