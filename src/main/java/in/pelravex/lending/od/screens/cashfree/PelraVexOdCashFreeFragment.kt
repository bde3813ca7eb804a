/*
 * Shows the overdraft payment page inside a WebView and turns the payment outcome into a toast and
 * a navigation step. When the fragment's activity is created, it logs an event and asks the view
 * model for a page URL built from the payment type and amount in its navigation arguments. It then
 * attaches clients that drive the progress bar and a JavaScript bridge that wraps this fragment as
 * its PaymentHost, and loads the page. Two nested Runnables hold a reference to the fragment and
 * carry the success outcome and the cancel-or-fail outcome. Each of them logs an event, shows a
 * toast and navigates.
 */
package `in`.pelravex.lending.od.screens.cashfree

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.navArgs
import com.ocd.salesbee.R
import `in`.pelravex.lending.hybrid.utils.navigateTo
import `in`.pelravex.lending.hybrid.utils.showToast
import `in`.pelravex.lending.core.utils.trackEvent
import `in`.pelravex.lending.core.webhelper.MainWebChromeClient
import `in`.pelravex.lending.core.webhelper.MainWebViewClient
import `in`.pelravex.lending.od.screens.cashfree.viewmodel.CashFreeViewModel
import `in`.pelravex.lending.od.webhelper.CashFreeWebAppInterface
import `in`.pelravex.lending.od.webhelper.PaymentHost
import kotlinx.android.synthetic.main.pelravex_fragment_od_cashfree.*

class PelraVexOdCashFreeFragment : Fragment(), PaymentHost {

    private val viewModel: CashFreeViewModel by viewModels()
    private val navArgs: CashFreeFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.pelravex_fragment_od_cashfree, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        "Overdraft payment start".trackEvent(requireContext())

        // The clear-bill sheet passes "min_amount" or "full" as paymentType, along with the amount
        // of the option picked there.
        val cashfreePageUrl = viewModel.getPaymentUrl(navArgs.paymentType, navArgs.amount)

        webView.webChromeClient = MainWebChromeClient(progressBar)
        webView.webViewClient = MainWebViewClient(progressBar)
        // The page script reaches the bridge under the name "CashFreeAndroid", so that name must
        // match. The bridge is added before loadUrl because a WebView exposes newly added
        // interfaces only to pages loaded afterwards.
        webView.addJavascriptInterface(CashFreeWebAppInterface(this), "CashFreeAndroid")
        webView.settings.apply {
            setAppCacheEnabled(true)
            allowFileAccess = false
            allowContentAccess = true
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
            domStorageEnabled = true
            databaseEnabled = true
            // Safe browsing is set only on API 26 and above, where the setting exists.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                safeBrowsingEnabled = true
            }
        }

        webView.loadUrl(cashfreePageUrl)
    }

    class PaymentSuccessRunnable(private val fragment: PelraVexOdCashFreeFragment) :
        Runnable {
        /**
         * requireContext throws if the fragment is no longer attached, so this must run while the
         * fragment is still attached.
         */
        override fun run() {
            "Overdraft payment success".trackEvent(fragment.requireContext())
            fragment.showToast("Payment Success")
            fragment.navigateTo(ActionOnlyNavDirections(R.id.action_pelraVexOdCashFreeFragment_to_pelraVexOdDashboardFragment))
        }
    }

    // Reports a cancelled (isCancelled = true) or failed payment and navigates back.
    class PaymentResultRunnable(private val fragment: PelraVexOdCashFreeFragment, private val isCancelled: Boolean) :
        Runnable {
        override fun run() {
            val result: String = if (isCancelled) {
                "Overdraft payment cancel".trackEvent(fragment.requireContext())
                "Payment Cancelled. Please try again"
            } else {
                "Overdraft payment fail".trackEvent(fragment.requireContext())
                "Payment Failed. Please try again"
            }

            fragment.showToast(result)
            fragment.navigateTo(PaymentResultDirections(false, null))
        }
    }

}
