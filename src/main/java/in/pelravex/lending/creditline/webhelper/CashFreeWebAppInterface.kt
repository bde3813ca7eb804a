/*
 * Takes payment results sent by JavaScript in a WebView and turns them into app actions. A page
 * calls successEvent with a status string. For SUCCESS or FAILED, it logs an analytics event,
 * shows a toast and hands a navigator built from the payment fragment to the UI thread. Any other
 * status does nothing.
 */
package `in`.pelravex.lending.creditline.webhelper

import android.webkit.JavascriptInterface

import androidx.annotation.Keep

import `in`.pelravex.lending.hybrid.utils.showToast
import `in`.pelravex.lending.core.utils.trackEvent
import `in`.pelravex.lending.creditline.screens.cashfree.PelraVexCashfreePaymentFragment

class CashFreeWebAppInterface(private val cashFreeEventInterface: CashFreeCallbacks) {

    @JavascriptInterface
    @Keep
    fun successEvent(status: String) {
        // The callbacks must be a PelraVexCashfreePaymentFragment, or this cast throws.
        val fragment = cashFreeEventInterface as PelraVexCashfreePaymentFragment
        when (status) {
            "SUCCESS" -> {
                trackEvent("Creditline repayment success", fragment.requireContext())
                fragment.showToast("Payment Success")
                // @JavascriptInterface methods run on a WebView background thread, so navigation
                // is posted to the activity's UI thread.
                fragment.requireActivity().runOnUiThread(PelraVexCashfreePaymentFragment.PaymentNavigator(fragment))
            }
            "FAILED" -> {
                trackEvent("Creditline repayment fail", fragment.requireContext())
                fragment.showToast("Payment Failed. Please try again")
                fragment.requireActivity().runOnUiThread(PelraVexCashfreePaymentFragment.DashboardNavigator(fragment))
            }
        }
    }
}
