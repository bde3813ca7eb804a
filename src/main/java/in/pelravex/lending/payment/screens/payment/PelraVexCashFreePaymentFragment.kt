/*
 * Loads the view model's payment URL into a WebView with a JavaScript bridge named
 * "CashFreeAndroid", backed by this fragment, and handles payment status events through
 * exitWebView. exitWebView posts a PaymentStatusRunnable to a main-thread handler with a 3-second
 * delay. The runnable logs an event and shows a toast for FAILED or SUCCESS, then starts the
 * payment intent from Actions. A back press routed through the dispatcher shows a confirm dialog
 * whose OK starts that same intent. onDestroyView clears any pending runnables, so none runs after
 * the view is gone.
 */
package `in`.pelravex.lending.payment.screens.payment

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.activity.addCallback
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ocd.salesbee.R
import `in`.pelravex.lending.core.ui.PelraVexBaseFragment
import `in`.pelravex.lending.core.utils.Actions
import `in`.pelravex.lending.hybrid.utils.showToast
import `in`.pelravex.lending.core.utils.startSafeActivity
import `in`.pelravex.lending.core.utils.trackEvent
import `in`.pelravex.lending.core.webhelper.MainWebChromeClient
import `in`.pelravex.lending.core.webhelper.MainWebViewClient
import `in`.pelravex.lending.payment.screens.payment.viewmodel.CashFreePaymentViewModel
import `in`.pelravex.lending.payment.webhelper.CashFreeEventInterface
import `in`.pelravex.lending.payment.webhelper.CashFreeWebAppInterface

/**
 *
 * Fragment that shows the CashFree payment page in a web view
 *
 */
internal class PelraVexCashFreePaymentFragment : PelraVexBaseFragment<CashFreePaymentViewModel>(),
    CashFreeEventInterface {
    override val layoutId: Int
        get() = R.layout.fragment_pelravex_payment

    override fun setListeners() = Unit


    companion object {


        /**
         * This is the shared exit path for the dialog's OK button and for every status that
         * PaymentStatusRunnable receives.
         */
        fun startPaymentActivity(fragment: PelraVexCashFreePaymentFragment) {
            fragment.startSafeActivity(
                Actions.openPaymentIntent(
                    fragment.requireContext()
                ), "Payment"

            )
        }

    }

    private class ExitDialogOkListener(private val fragment: PelraVexCashFreePaymentFragment) : DialogInterface.OnClickListener {

        override fun onClick(dialog: DialogInterface, which: Int) {
            startPaymentActivity(fragment)
        }
    }

    override fun init() {

        "EMI payment start".trackEvent(requireContext())
        val url = viewModel.url
        val webView = requireView().findViewById<WebView>(R.id.webView)
        val progressBar = requireView().findViewById<ProgressBar>(R.id.progressBar)
        webView.webChromeClient = MainWebChromeClient(progressBar)
        webView.webViewClient = MainWebViewClient(progressBar)
        // The bridge is added before loadUrl, so it is already in place when the page first loads.
        requireView().findViewById<WebView>(R.id.webView)
            .addJavascriptInterface(
                CashFreeWebAppInterface(this),
                "CashFreeAndroid"
            )
        val webSettings = requireView().findViewById<WebView>(R.id.webView).settings
        // JavaScript must be on for the page scripts to reach the "CashFreeAndroid" bridge.
        webSettings.javaScriptEnabled = true
        webSettings.builtInZoomControls = false
        webSettings.displayZoomControls = false
        webSettings.loadWithOverviewMode = true
        webSettings.useWideViewPort = true
        webSettings.setAppCacheEnabled(true)
        webSettings.allowFileAccess = false
        webSettings.allowContentAccess = true
        webSettings.allowFileAccessFromFileURLs = false
        webSettings.allowUniversalAccessFromFileURLs = false
        webSettings.domStorageEnabled = true
        webSettings.databaseEnabled = true
        // safeBrowsingEnabled exists only from API 26 (O), so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            webSettings.safeBrowsingEnabled = true
        }

        requireView().findViewById<WebView>(R.id.webView).loadUrl(url)

    }

    override val viewModelClass: Class<CashFreePaymentViewModel> = CashFreePaymentViewModel::class.java

    /**
     * The handler is bound to the main looper, so status runnables run on the UI thread, where
     * toasts and starting activities are expected.
     */
    private val statusHandler = Handler(Looper.getMainLooper())

    override fun onDestroyView() {

        // A null token removes every pending callback. Without this, a status posted less than 3 s
        // before the view is destroyed would call requireContext on a detached fragment, which
        // throws IllegalStateException.
        statusHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()

    }

    /**
     * Does nothing itself. The dialog dismisses on the button click, which leaves the user on the
     * payment page.
     */
    private class DialogCancelListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) = Unit
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is tied to this fragment's lifecycle, so it is active only while the
        // fragment is started. It is reached only through the dispatcher, so the activity's
        // repayFragment branch, which finishes without calling super, bypasses it.
        requireActivity().onBackPressedDispatcher.addCallback(
            this
        ) { // Handle the back button event

            val dialogBuilder = MaterialAlertDialogBuilder(
                requireContext()
            )
            dialogBuilder.setTitle(R.string.close_dialog_rationale_title)
            dialogBuilder.setMessage(R.string.close_dialog_rationale_message)
            // Tapping outside the dialog or pressing back does not dismiss it, so the user must
            // choose OK or Cancel.
            dialogBuilder.setCancelable(false)
            dialogBuilder.setPositiveButton(
                android.R.string.ok,
                ExitDialogOkListener(this@PelraVexCashFreePaymentFragment)
            )
            dialogBuilder.setNegativeButton(
                android.R.string.cancel,
                DialogCancelListener()
            )
            dialogBuilder.show()
        }
    }

    class PaymentStatusRunnable(
        private val fragment: PelraVexCashFreePaymentFragment,
        private val status: String
    ) : Runnable {
        override fun run() {
            // Any status other than FAILED or SUCCESS skips the event and the toast but still
            // falls through to start the payment intent.
            when (status) {
                "FAILED" -> {
                    "EMI payment fail".trackEvent(
                        fragment.requireContext()
                    )
                    fragment.showToast("Payment Failed. Please try again")
                }
                "SUCCESS" -> {
                    "EMI payment success".trackEvent(
                        fragment.requireContext()
                    )
                    fragment.showToast("Payment Success")
                }
            }
            startPaymentActivity(fragment)
        }
    }

    //Exit the payment web view on payment events

    override fun exitWebView(status: String) {
        // Each call posts its own runnable 3000 ms later, so two events before the delay ends
        // start the payment intent twice.
        statusHandler.postDelayed(PaymentStatusRunnable(this, status), 3000)
    }
}
