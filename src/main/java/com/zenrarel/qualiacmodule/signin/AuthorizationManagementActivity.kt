/*
 * The same activity plays two roles. When started with the browser intent as an extra, it launches
 * the browser on its first resume, then reports the result and finishes on the next resume. When
 * started by the redirect, without that extra, it finishes at once and forwards the Uri with
 * CLEAR_TOP and SINGLE_TOP. This delivers the Uri to the waiting instance's onNewIntent before
 * that instance's onResume reads the data.
 */
package com.zenrarel.qualiacmodule.signin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

/**
 * Opens the browser sign-in and waits for it. The redirect to the application comes back here: the
 * screen then finishes with [RESULT_AUTHORIZATION_COMPLETED] and the redirect Uri as data, or with
 * RESULT_CANCELED when the user returns without it.
 */
class AuthorizationManagementActivity : Activity() {

    private var authorizationStarted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restoring the flag means that a recreated screen reads the result on its next resume
        // instead of opening the browser again.
        authorizationStarted = savedInstanceState?.getBoolean(KEY_AUTHORIZATION_STARTED) ?: false
        // Opened by the redirect itself: the Uri is handed to the screen waiting for it
        if (!intent.hasExtra(KEY_AUTHORIZATION_INTENT)) {
            finish()
            val uri = intent.data
            // If no waiting instance exists, the forwarded intent creates a new one here. The flag
            // then makes it finish without forwarding again, which prevents a loop.
            if (uri != null && !intent.getBooleanExtra(KEY_REDIRECT_FORWARDED, false)) {
                startActivity(createResponseHandlingIntent(this, uri))
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Without this, onResume would still read the original start intent, which has no data,
        // and would report RESULT_CANCELED.
        setIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // Skips an instance that onCreate has already finished.
        if (isFinishing) return
        if (!authorizationStarted) {
            authorizationStarted = true
            // If the browser intent is missing, the screen finishes with the default result.
            intent.getParcelableExtra<Intent>(KEY_AUTHORIZATION_INTENT)?.let { startActivity(it) } ?: finish()
            return
        }
        val uri = intent.data
        if (uri != null) setResult(RESULT_AUTHORIZATION_COMPLETED, Intent().setData(uri)) else setResult(RESULT_CANCELED)
        finish()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_AUTHORIZATION_STARTED, authorizationStarted)
    }

    companion object {
        const val RESULT_AUTHORIZATION_COMPLETED = 1001
        private const val KEY_AUTHORIZATION_INTENT = "authIntent"
        private const val KEY_AUTHORIZATION_STARTED = "authStarted"
        private const val KEY_REDIRECT_FORWARDED = "redirectForwarded"

        /**
         * @param authIntent the browser intent, its data being the sign-in URL
         */
        fun createStartAuthenticationIntent(context: Context, authIntent: Intent): Intent =
            Intent(context, AuthorizationManagementActivity::class.java).putExtra(KEY_AUTHORIZATION_INTENT, authIntent)

        private fun createResponseHandlingIntent(context: Context, redirectUri: Uri): Intent =
            Intent(context, AuthorizationManagementActivity::class.java)
                .setData(redirectUri)
                .putExtra(KEY_REDIRECT_FORWARDED, true)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
    }
}
