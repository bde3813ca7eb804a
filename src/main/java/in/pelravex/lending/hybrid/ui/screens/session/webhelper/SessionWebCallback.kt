/*
 * Bridges a web page to native code: the page calls one method with a status string, and each
 * known status maps to one call on the injected SessionWebInterface, passing either the page's
 * data or a fixed code string.
 */
package `in`.pelravex.lending.hybrid.ui.screens.session.webhelper

import android.webkit.JavascriptInterface

import androidx.annotation.Keep

@Keep
class SessionWebCallback(private val webInterface: SessionWebInterface) {

    @JavascriptInterface
    @Keep
    /**
     * Called from the web page with a [status] and its [data].
     */
    fun pelraVexCallback(
        status: String,
        data: String
    ) {
        // Unknown statuses match no branch and are silently ignored; only the two result statuses
        // forward data, and the rest drop it.
        when (status) {
            "ESIGN_LOCATION_PERMISSION" -> webInterface.onLocationPermission()
            "CAMERA_PERMISSION" -> webInterface.askCameraPermission()
            "OTP_LIMIT_EXCEEDED" -> webInterface.onTransactionFailed("CL500")
            "APPLICATION_COMPLETED" -> webInterface.onExit("MW200")
            "PERSONAL_INFO_SUBMITTED" -> webInterface.onResult(data)
            "PAYMENT_SUCCESSFULL" -> webInterface.onTransactionResult(data)
            "EXIT" -> webInterface.onExit("MW500")
            "WAIT" -> webInterface.onExit("MW400")
            "SHOW_PROFILE_ICON" -> webInterface.onShowProfileIcon()
        }
    }

    companion object {
        private val TAG = SessionWebCallback::class.java.simpleName
        private const val DBG = false
    }
}
