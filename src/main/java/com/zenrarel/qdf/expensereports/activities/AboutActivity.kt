/*
 * Supplies the values AbstractAboutActivity asks for: the application info of the running context
 * and a fixed version literal. Both service exception types are logged to Timber at error level.
 */
package com.zenrarel.qdf.expensereports.activities

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo

import com.zenrarel.qualiacmodule.activity.AbstractAboutActivity
import com.zenrarel.qualiacmodule.exceptions.QlcServiceFunctionalException
import com.zenrarel.qualiacmodule.exceptions.QlcServiceTechnicalException

import timber.log.Timber

class AboutActivity : AbstractAboutActivity() {

    companion object {

        /**
         * Builds an explicit Intent for this screen. The caller is responsible for starting it.
         */
        fun newInstance(context: Context) = Intent(context, AboutActivity::class.java)
    }

    // ---------------------------- Generic --------------------------------------------------

    override val appInfo: ApplicationInfo get() = applicationInfo

    override fun logCrashlyticsServiceError(e: QlcServiceFunctionalException) {
        Timber.e(e, e.toString())
    }

    override fun logCrashlyticsTechnicalError(e: QlcServiceTechnicalException) {
        Timber.e(e, e.toString())
    }

    override val appVersion: String get() = "2024.1.1"
}
