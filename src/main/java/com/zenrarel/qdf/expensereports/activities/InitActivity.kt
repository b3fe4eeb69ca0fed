/*
 * Initialisation screen built on the base initialisation activity. When registration finishes, it
 * starts MainActivity and finishes itself, so pressing back does not return here. Service and
 * technical errors are only logged to Timber.
 */
package com.zenrarel.qdf.expensereports.activities

import android.content.Intent

import com.zenrarel.qualiacmodule.activity.BaseInitialisationActivity
import com.zenrarel.qualiacmodule.exceptions.QlcServiceFunctionalException
import com.zenrarel.qualiacmodule.exceptions.QlcServiceTechnicalException

import timber.log.Timber

class InitActivity : BaseInitialisationActivity() {
    override fun logCrashlyticsServiceError(e: QlcServiceFunctionalException) {
        Timber.e(e, e.toString())
    }

    override fun logCrashlyticsTechnicalError(e: QlcServiceTechnicalException) {
        Timber.e(e, e.toString())
    }

    override fun onPostRegistration() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
