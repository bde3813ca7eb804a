package `in`.pelravex.lending.payment.webhelper

import android.webkit.JavascriptInterface
import androidx.annotation.Keep
import `in`.pelravex.lending.payment.screens.payment.PelraVexCashFreePaymentFragment
import `in`.pelravex.lending.payment.screens.payment.PelraVexCashFreePaymentFragment.PaymentStatusRunnable

class CashFreeWebAppInterface
constructor(@JvmField val cashFreeEventInterface: CashFreeEventInterface) {

    // Kept from shrinking because page JavaScript calls this method by name.
    @Keep
    @JavascriptInterface
    fun successEvent(status: String) {
        // Throws ClassCastException unless the interface is implemented by that fragment.
        val fragment = cashFreeEventInterface as PelraVexCashFreePaymentFragment
        // Called on the WebView's JS thread; hand the status over to the UI thread
        fragment.requireActivity().runOnUiThread(PaymentStatusRunnable(fragment, status))
    }
}
