package `in`.pelravex.lending.hybrid.api

import android.util.Log

/**
 * The module's debug log (its callers log only while their DBG flag is set).
 */
internal object TLog {
    fun d(tag: String?, message: String) {
        Log.d(tag, message)
    }
}
