/*
 * Shows the system biometric prompt from a fragment, with the same result mapping as the activity
 * version: success calls onAuthenticated, any error calls onAuthenticationCancelled. The executor
 * comes from the passed context, while the prompt itself is tied to the fragment.
 */
package com.zenrarel.qualiacmodule.utils.extensions

import android.content.Context
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.zenrarel.qualiacmodule.R

fun Fragment.showBiometricSystemPrompt(context: Context,
    title: String, subtitle: String?,
    onAuthenticated: () -> Unit, onAuthenticationCancelled: () -> Unit
) {
    // The context is passed in, not taken from the fragment, so the executor can be built before
    // the fragment's own context is read.
    val executor = ContextCompat.getMainExecutor(context)
    val biometricPrompt = BiometricPrompt(this, executor,
        object : BiometricPrompt.AuthenticationCallback() {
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
    val promptInfo = BiometricPrompt.PromptInfo.Builder()
        .setTitle(title)
        .setSubtitle(subtitle)
        .setNegativeButtonText(getString(R.string.cancel))
        .build()
    biometricPrompt.authenticate(promptInfo)
}
