/*
 * Passes a web page's script call into native code: the page reports a true or false outcome, and
 * the flag goes unchanged to the given EventInterface's status.
 */
package `in`.pelravex.lending.enach.webhelper

import android.webkit.JavascriptInterface

import androidx.annotation.Keep

@Keep
class WebAppInterface(
    private val eventInterface: EventInterface
) {

    @Keep
    @JavascriptInterface
    fun successEvent(success: Boolean) {
        eventInterface.status(success)
    }

    companion object {
        private const val DBG = false
        private const val TAG = "WebAppInterface"
    }
}
