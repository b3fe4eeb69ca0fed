/*
 * Copies each map entry into a Bundle as a string and logs it under the event name, or "CGDLOG_"
 * when the name is null; a null FirebaseAnalytics logs nothing.
 */
package com.zenrarel.qualiacmodule.utils

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

object FirebaseAnalyticsUtil {
    /**
     * Log an event with data.
     */
    @JvmStatic
    fun logEvent(firebase: FirebaseAnalytics?, logEvent: String?, logs: Map<String, String?>?) {
        val params = Bundle()
        logs?.let {
            for ((key, value) in logs) {
                params.putString(key, value)
            }
        }

        firebase?.logEvent(logEvent ?: "CGDLOG_", params)
    }

}
