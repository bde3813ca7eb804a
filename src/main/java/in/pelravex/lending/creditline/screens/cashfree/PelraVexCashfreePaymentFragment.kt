/*
 * Shows a payment web page in a WebView, and the page's JavaScript can call back into the
 * fragment. The URL comes from the navigation argument and goes through CashfreeViewModel.getUrl
 * before it is loaded. All WebView setup happens in onActivityCreated, after onCreateView has
 * inflated the layout, so requireView returns the view. Both web clients get the same progress
 * bar. The two nested Runnables navigate to the dashboard or to the payment screen. Calls from a
 * JavaScript interface arrive on a WebView background thread, so wrapping navigation in a Runnable
 * lets it be posted to the main thread.
 */
package `in`.pelravex.lending.creditline.screens.cashfree

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.ocd.salesbee.R
import `in`.pelravex.lending.hybrid.utils.navigateTo
import `in`.pelravex.lending.core.webhelper.MainWebChromeClient
import `in`.pelravex.lending.core.webhelper.MainWebViewClient
import `in`.pelravex.lending.creditline.screens.cashfree.viewmodel.CashfreeViewModel
import `in`.pelravex.lending.creditline.webhelper.CashFreeCallbacks
import `in`.pelravex.lending.creditline.webhelper.CashFreeWebAppInterface

class PelraVexCashfreePaymentFragment : Fragment(), CashFreeCallbacks {

    /**
     * Reading this requires that the fragment was opened with PelraVexCashfreePaymentFragmentArgs.
     */
    private val navArgs by navArgs<PelraVexCashfreePaymentFragmentArgs>()

    /**
     * Scoped to this fragment, so the ViewModel is created on first use and survives configuration
     * changes along with the fragment's store.
     */
    private val viewModel: CashfreeViewModel by lazy {
        ViewModelProvider(this).get(
            CashfreeViewModel::class.java
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val url = viewModel.getUrl(navArgs.url)
        requireView().findViewById<WebView>(R.id.webView).webChromeClient =
            MainWebChromeClient(requireView().findViewById(R.id.progressBar))
        requireView().findViewById<WebView>(R.id.webView).webViewClient =
            MainWebViewClient(requireView().findViewById(R.id.progressBar))
        // Exposes the payment callbacks to the page's JavaScript
        requireView().findViewById<WebView>(R.id.webView)
            .addJavascriptInterface(CashFreeWebAppInterface(this), "CashFreeAndroid")
        val webSettings = requireView().findViewById<WebView>(R.id.webView).settings
        webSettings.javaScriptEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = false
        webSettings.setSupportMultipleWindows(false)
        webSettings.setSupportZoom(false)
        webSettings.builtInZoomControls = true
        webSettings.displayZoomControls = false
        // These two lines make the page lay out at its own declared width and then zoom out to fit
        // the screen.
        webSettings.loadWithOverviewMode = true
        webSettings.useWideViewPort = true
        webSettings.setAppCacheEnabled(true)
        webSettings.allowFileAccess = true
        webSettings.allowContentAccess = true
        webSettings.allowFileAccessFromFileURLs = false
        webSettings.allowUniversalAccessFromFileURLs = false
        webSettings.domStorageEnabled = true
        webSettings.databaseEnabled = true
        // The Safe Browsing setting exists only from API 26, so the version check is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            webSettings.safeBrowsingEnabled = true
        }
        // The page loads last so that the settings and the interface are already in place. An
        // interface added after loadUrl is not seen until the page reloads.
        requireView().findViewById<WebView>(R.id.webView).loadUrl(url)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.pelravex_fragment_credit_line_cashfree_payment, container, false)
    }

    /**
     * Both navigators hold the fragment strongly, so a Runnable that is still waiting keeps the
     * fragment alive until it runs.
     */
    class DashboardNavigator(private val fragment: PelraVexCashfreePaymentFragment) : Runnable {
        override fun run() {
            fragment.navigateTo(PelraVexCashfreePaymentFragmentDirections.actionPelraVexCashfreePaymentFragmentToPelravexCreditLineDashboard(false))
        }
    }

    class PaymentNavigator(private val fragment: PelraVexCashfreePaymentFragment) : Runnable {
        override fun run() {
            fragment.navigateTo(PelraVexCashfreePaymentFragmentDirections.actionPelraVexCashfreePaymentFragmentToPelraVexCreditLinePaymentFragment())
        }
    }
}
