/*
 * Each message it keeps goes to the Crashlytics log as "tag: message", or as the bare message when
 * there is no tag. A throwable is recorded as an exception only at ERROR and above, so a throwable
 * passed with a warning is left out.
 */
package com.zenrarel.sac.signatures

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

/**
 * Timber tree sending warnings and errors to Crashlytics; lower priorities are dropped.
 */
class CrashReportingTree : Timber.Tree() {

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (priority < Log.WARN) return
        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.log(if (tag != null) "$tag: $message" else message)
        if (t != null && priority >= Log.ERROR) crashlytics.recordException(t)
    }
}
