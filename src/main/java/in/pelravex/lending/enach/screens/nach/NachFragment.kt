/*
 * Hosts the mandate web page: it fetches a URL for the generated link from its view model, loads
 * it into a WebView with a JavaScript bridge, and leaves the flow when a result arrives or the
 * user closes it. The bridge object is given this fragment, which implements EventInterface. Its
 * status callback logs success or failure and runs ExitNavigationRunnable to open the credit line,
 * overdraft or dashboard screen by product type. That product type comes from the activity-scoped
 * EnachViewModel, so it is shared with other screens of the same activity. Back presses ask for
 * confirmation, and ExitDialogListener repeats the same routing.
 */
package `in`.pelravex.lending.enach.screens.nach

import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ocd.salesbee.R
import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.core.ui.PelraVexBaseFragment
import `in`.pelravex.lending.core.utils.Actions
import `in`.pelravex.lending.hybrid.utils.showToast
import `in`.pelravex.lending.core.utils.startSafeActivity
import `in`.pelravex.lending.core.utils.trackEvent
import `in`.pelravex.lending.core.webhelper.MainWebChromeClient
import `in`.pelravex.lending.core.webhelper.MainWebViewClient
import `in`.pelravex.lending.enach.common.viewmodel.EnachViewModel
import `in`.pelravex.lending.enach.screens.nach.viewmodel.NachViewModel
import `in`.pelravex.lending.enach.webhelper.EventInterface
import `in`.pelravex.lending.enach.webhelper.WebAppInterface
import kotlinx.coroutines.launch

internal class NachFragment :
    PelraVexBaseFragment<NachViewModel>(),
    EventInterface {

    override val viewModelClass: Class<NachViewModel> = NachViewModel::class.java

    private val args: NachFragmentArgs by navArgs()
    internal val enachViewModel: EnachViewModel by activityViewModels()

    override val layoutId: Int = R.layout.pelravex_nach_fragment

    override fun init() {
        // Launched in lifecycleScope, so the work is cancelled if the fragment's lifecycle is
        // destroyed before fetchNachUrl returns.
        lifecycleScope.launch {
            val data = viewModel.fetchNachUrl(args.generatedUrl)
            if (data is DataResult.Success) {
                val url = data.data.url
                // A success with a null or blank URL is treated as an error: a toast is shown and
                // the user goes to the dashboard instead of loading an empty page.
                if (url.isNullOrBlank()) {
                    showToast(getString(R.string.error_empty_url))
                    openDashboard()
                } else {
                    "Enach start".trackEvent(requireContext())
                    // Both web clients are given the same progress bar view.
                    requireView().findViewById<WebView>(R.id.webView).webChromeClient =
                        MainWebChromeClient(requireView().findViewById(R.id.progressBar))
                    requireView().findViewById<WebView>(R.id.webView).webViewClient =
                        MainWebViewClient(requireView().findViewById(R.id.progressBar))
                    // The bridge is registered under the name "NachAndroid" and JavaScript is
                    // enabled below, both before loadUrl, so scripts on the loaded page can reach
                    // it.
                    requireView().findViewById<WebView>(R.id.webView)
                        .addJavascriptInterface(WebAppInterface(this@NachFragment), "NachAndroid")
                    requireView().findViewById<WebView>(R.id.webView).settings.javaScriptEnabled = true
                    requireView().findViewById<WebView>(R.id.webView).settings.builtInZoomControls = false
                    requireView().findViewById<WebView>(R.id.webView).settings.displayZoomControls = false
                    requireView().findViewById<WebView>(R.id.webView).settings.loadWithOverviewMode = true
                    requireView().findViewById<WebView>(R.id.webView).settings.useWideViewPort = true
                    requireView().findViewById<WebView>(R.id.webView).settings.allowFileAccess = false
                    requireView().findViewById<WebView>(R.id.webView).settings.domStorageEnabled = true
                    // safeBrowsingEnabled exists only from API level 26 (O), hence the version
                    // guard.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        requireView().findViewById<WebView>(R.id.webView).settings.safeBrowsingEnabled = true
                    }
                    requireView().findViewById<WebView>(R.id.webView).loadUrl(url)
                }
            } else if (data is DataResult.Failure) {
                // A failure with a null message shows no toast but still goes to the dashboard.
                data.error.message?.let { showToast(it) }
                openDashboard()
            } else if (data is DataResult.Progress) {
                // A Progress result only shows the bar; nothing is loaded in this branch.
                requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is tied to this fragment's lifecycle, so it stops intercepting back presses
        // once the fragment is destroyed; while active, back never closes the screen directly.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            val builder: MaterialAlertDialogBuilder =
                MaterialAlertDialogBuilder(requireContext())
            builder.setTitle(R.string.close_dialog_rationale_title)
            builder.setMessage(R.string.close_dialog_rationale_message)
            // Not cancelable, so the dialog closes only through OK, which leaves through
            // ExitDialogListener, or Cancel, which just dismisses it and keeps the web page.
            builder.setCancelable(false)
            builder.setPositiveButton(
                android.R.string.ok,
                ExitDialogListener(
                    this@NachFragment
                )
            )
            builder.setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
            builder.show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun setListeners() {
        requireView().findViewById<MaterialButton>(R.id.btnClose).setOnClickListener {
            "Enach exit".trackEvent(requireContext())
            // The close button logs the same exit event as the dialog and then routes by product
            // type, with no confirmation step.
            requireActivity().runOnUiThread(ExitNavigationRunnable(this@NachFragment))
        }
    }

    override fun status(success: Boolean) {
        // Both steps go through runOnUiThread, so they run on the main thread whichever thread
        // calls status; logging is queued before navigation.
        requireActivity().runOnUiThread {
            (if (success) "Enach success" else "Enach fail").trackEvent(requireContext())
        }
        requireActivity().runOnUiThread(ExitNavigationRunnable(this@NachFragment))
    }

    /**
     * Used by both error paths in init, by ExitDialogListener and by the default branch of
     * ExitNavigationRunnable.
     */
    internal fun openDashboard() {
        startSafeActivity(
            Actions.openDashboardIntent(requireContext()),
            "Enach"
        )
    }

    /**
     * These take the fragment explicitly so the listener and runnable classes can call them; each
     * exit in this file passes "Enach" as the second argument to startSafeActivity.
     */
    companion object {

        fun openCreditLine(fragment: NachFragment) {
            fragment.startSafeActivity(Actions.openCreditLineIntent(fragment.requireContext()), "Enach")
        }

        fun openOverdraft(fragment: NachFragment) {
            fragment.startSafeActivity(Actions.openOdIntent(fragment.requireContext()), "Enach")
        }
    }
}
