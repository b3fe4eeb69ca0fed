/*
 * Shows the system biometric prompt over an activity and turns its outcome into two callbacks:
 * success calls onAuthenticated, any reported error calls onAuthenticationCancelled, and both run
 * on the main thread executor.
 */
package com.zenrarel.qualiacmodule.utils.extensions

import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import com.zenrarel.qualiacmodule.R

fun AppCompatActivity.showBiometricSystemPrompt(
    title: String, subtitle: String?,
    onAuthenticated: () -> Unit, onAuthenticationCancelled: () -> Unit
) {
    val executor = ContextCompat.getMainExecutor(this)
    val biometricPrompt = BiometricPrompt(this, executor,
        object : BiometricPrompt.AuthenticationCallback() {
            // Every error code, a user cancel or a lockout alike, is reported as a cancellation,
            // and the code and message are dropped.
            override fun onAuthenticationError(
                errorCode: Int,
                errString: CharSequence
            ) {
                onAuthenticationCancelled()
            }

            override fun onAuthenticationSucceeded(
                result: BiometricPrompt.AuthenticationResult
            ) {
                onAuthenticated()
            }
        })
    // The builder rejects a missing negative button here, and tapping that button comes back
    // through onAuthenticationError.
    val promptInfo = BiometricPrompt.PromptInfo.Builder()
        .setTitle(title)
        .setSubtitle(subtitle)
        .setNegativeButtonText(getString(R.string.cancel))
        .build()
    biometricPrompt.authenticate(promptInfo)
}
