/*
 * Exposes successEvent to page JavaScript through @JavascriptInterface. The boolean the page
 * passes goes straight to MainEventInterface.status, on the WebView's bridge thread rather than
 * the UI thread.
 */
package `in`.pelravex.lending.core.webhelper

import android.util.Log
import android.webkit.JavascriptInterface

import androidx.annotation.Keep

@Keep
class MainWebAppInterface constructor(private val mainEventInterface: MainEventInterface) {

    companion object {
        private const val TAG = "MainWebAppInterface"
        private const val DBG = false
    }

    @JavascriptInterface
    @Keep
    fun successEvent(success: Boolean) {
        if (DBG) Log.d(TAG, "Event: $success")
        mainEventInterface.status(success)
    }

}
