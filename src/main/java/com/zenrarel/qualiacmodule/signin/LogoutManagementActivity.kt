/*
 * The started flag separates the first resume, which launches the browser, from any later one,
 * which ends the screen. The flag is saved, so a recreated screen does not open the page again.
 */
package com.zenrarel.qualiacmodule.signin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * Opens the browser logout page and finishes when the user comes back to the application.
 */
class LogoutManagementActivity : Activity() {

    private var logoutStarted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logoutStarted = savedInstanceState?.getBoolean(KEY_LOGOUT_STARTED) ?: false
    }

    override fun onResume() {
        super.onResume()
        if (!logoutStarted) {
            logoutStarted = true
            // With no logout intent in the extras, the screen finishes at once.
            intent.getParcelableExtra<Intent>(KEY_LOGOUT_INTENT)?.let { startActivity(it) } ?: finish()
        } else {
            // A later resume, such as returning from the browser, finishes the screen without
            // setting any result.
            finish()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Without this, a screen recreated while the browser is open would launch the logout page
        // a second time.
        outState.putBoolean(KEY_LOGOUT_STARTED, logoutStarted)
    }

    companion object {
        private const val KEY_LOGOUT_INTENT = "logoutIntent"
        private const val KEY_LOGOUT_STARTED = "logoutStarted"

        /**
         * @param logoutIntent the browser intent, its data being the logout URL
         */
        fun createStartLogoutIntent(context: Context, logoutIntent: Intent): Intent =
            Intent(context, LogoutManagementActivity::class.java).putExtra(KEY_LOGOUT_INTENT, logoutIntent)
    }
}
