/*
 * Shows the bank connect session page in a WebView and turns the page's callbacks into navigation.
 * init fetches the start info and loads its url. A missing url or a failed fetch opens the result
 * screen with failure. The page calls onSuccess, onError or onExit through the JavaScript
 * interface, and each call posts its work to the view before navigating.
 */
package `in`.pelravex.bankconnectmodule.screens.web

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import androidx.navigation.NavDirections
import com.ocd.salesbee.R
import `in`.pelravex.bankconnectmodule.model.BankConnectStartInfo
import `in`.pelravex.bankconnectmodule.screens.feedback.FeedbackFragmentArgs
import `in`.pelravex.bankconnectmodule.screens.information.viewmodel.InformationViewModel
import `in`.pelravex.bankconnectmodule.screens.webhelper.BankConnectAndroid
import `in`.pelravex.lending.core.utils.trackEvent
import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.hybrid.ui.PelraVexBaseFragment
import `in`.pelravex.lending.hybrid.utils.navigateTo

/**
 * The bank connect page: the session's page in a WebView, which reports its outcome through the
 * BankConnectAndroid interface; success and error go on to the result screen, exit leaves as Back does.
 */
class PelraVexBankConnectWebFragment : PelraVexBaseFragment<InformationViewModel>(), BankConnectAndroid {

    override fun getViewModelClass(): Class<InformationViewModel> = InformationViewModel::class.java

    override fun getLayoutId(): Int = R.layout.pelravex_fragment_bank_connect_web

    @SuppressLint("SetJavaScriptEnabled")
    override fun init() {
        "Bankconnect web start".trackEvent(requireContext())
        val webView = requireView().findViewById<WebView>(R.id.webView)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // A plain WebViewClient keeps the links the page follows inside this WebView instead of
        // handing them to another app.
        webView.webViewClient = WebViewClient()
        // Exposes this fragment's @JavascriptInterface methods to the page's scripts as
        // window.BankConnectAndroid.
        webView.addJavascriptInterface(this, "BankConnectAndroid")
        // The progress bar is hidden on every emission, before the result is inspected.
        viewModel.fetchStartInfo().observe(viewLifecycleOwner, Observer { result ->
            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
            when (result) {
                is DataResult.Success -> result.data.url?.let { webView.loadUrl(it) }
                    ?: showResult(false, getString(R.string.bank_connect_failed))
                is DataResult.Failure -> showResult(false, result.error.message)
                else -> Unit
            }
        })
    }

    override fun setListeners() {
    }

    @JavascriptInterface
    override fun onSuccess(accountData: String) {
        // JavaScript interface calls arrive on a WebView background thread, so navigation is
        // posted to the view. Once the view is gone, view is null and the callback does nothing.
        // The account data is not read.
        view?.post { showResult(true, null) }
    }

    @JavascriptInterface
    override fun onError(consentId: String) {
        view?.post { showResult(false, getString(R.string.bank_connect_failed)) }
    }

    @JavascriptInterface
    override fun onExit(consentId: String) {
        view?.post { activity?.onBackPressed() }
    }

    private fun showResult(success: Boolean, message: String?) {
        navigateTo(object : NavDirections {
            override fun getActionId(): Int = R.id.action_pelraVexBankConnectWebFragment_to_pelraVexBankConnectFeedbackFragment
            override fun getArguments(): Bundle = FeedbackFragmentArgs(success, message).toBundle()
        })
    }
}
