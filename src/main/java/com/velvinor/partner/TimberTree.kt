/*
 * A release Timber tree that sends warnings and errors to Crashlytics. A throwable is recorded as
 * a non-fatal exception; without one, the tag and message are written as a Crashlytics log line.
 */
package com.velvinor.partner

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

class TimberTree {

    class ReleaseTreeImpl : Timber.Tree() {

        // Only warnings and errors are forwarded to Crashlytics.
        override fun isLoggable(tag: String?, priority: Int): Boolean {
            return priority == Log.WARN || priority == Log.ERROR
        }

        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            // When a throwable is given, the message text is not sent.
            if (t != null) {
                FirebaseCrashlytics.getInstance().recordException(t)
            } else {
                // A null tag is formatted as the text "null".
                val logMessage = String.format("[%s], %s", tag, message)
                FirebaseCrashlytics.getInstance().log(logMessage)
            }
        }
    }
}
