/*
 * Receives payment status strings from the WebView's JavaScript and posts a matching runnable to
 * the host fragment's activity on the UI thread: success, failure (false) or cancellation (true).
 */
package `in`.pelravex.lending.od.webhelper

import android.webkit.JavascriptInterface
import androidx.annotation.Keep
import `in`.pelravex.lending.od.screens.cashfree.PelraVexOdCashFreeFragment
import `in`.pelravex.lending.od.screens.cashfree.PelraVexOdCashFreeFragment.PaymentResultRunnable
import `in`.pelravex.lending.od.screens.cashfree.PelraVexOdCashFreeFragment.PaymentSuccessRunnable

/**
 * JavaScript bridge for the payment page. The host must be a PelraVexOdCashFreeFragment, or the cast
 * in successEvent throws.
 */
class CashFreeWebAppInterface(private val cashFreeEventInterface: PaymentHost) {
    @JavascriptInterface
    @Keep
    fun successEvent(status: String) {
        val fragment = cashFreeEventInterface as PelraVexOdCashFreeFragment
        // Only these three exact upper-case strings act; any other status does nothing.
        // runOnUiThread is needed because JavascriptInterface methods are called off the main
        // thread.
        when (status) {
            "SUCCESS" -> {
                fragment.requireActivity().runOnUiThread(PaymentSuccessRunnable(fragment))
            }
            "FAILED" -> {
                fragment.requireActivity().runOnUiThread(PaymentResultRunnable(fragment, false))
            }
            "CANCELLED" -> {
                fragment.requireActivity().runOnUiThread(PaymentResultRunnable(fragment, true))
            }
        }
    }
}
