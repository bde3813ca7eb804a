/*
 * Runs the eKYC step inside a WebView whose page URL comes from the view model as a DataResult.
 * The progress bar is shown in init and stays visible through Progress results. On Success with a
 * non-blank URL, the WebView gets chrome and view clients that share that progress bar, plus a
 * JavaScript bridge backed by this fragment as the KycEventInterface, and then loads the page. A
 * Failure hides the bar and shows the error message. Leaving the screen with Back always goes
 * through a confirmation dialog.
 */
package `in`.pelravex.lending.kyc.screens.ekyc

import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ocd.salesbee.R
import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.core.prefs.LendingCorePref
import `in`.pelravex.lending.core.ui.PelraVexBaseFragment
import `in`.pelravex.lending.hybrid.utils.showToast
import `in`.pelravex.lending.core.webhelper.MainWebChromeClient
import `in`.pelravex.lending.core.webhelper.MainWebViewClient
import `in`.pelravex.lending.kyc.screens.ekyc.viewmodel.EkycViewModel
import `in`.pelravex.lending.kyc.webhelper.KycEventInterface
import `in`.pelravex.lending.kyc.webhelper.KycWebAppInterface
import kotlinx.coroutines.launch

internal class PelraVexEkycFragment : PelraVexBaseFragment<EkycViewModel>(),
        KycEventInterface {

    override val layoutId = R.layout.pelravex_fragment_ekyc

    override val viewModelClass = EkycViewModel::class.java

    /**
     * Assigned in init; reading it before init runs throws UninitializedPropertyAccessException.
     */
    lateinit var pref: LendingCorePref

    companion object {
        val TAG: String = PelraVexEkycFragment::class.java.simpleName
    }

    override fun init() {
        pref = LendingCorePref(requireContext())
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is bound to this fragment's lifecycle, so it only intercepts Back while the
        // fragment is at least started. The dialog cannot be dismissed by tapping outside it. OK
        // pops the back stack, and Cancel keeps the user on the page.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            val alertDialogBuilder =
                    MaterialAlertDialogBuilder(requireContext())
                            .setTitle(R.string.close_dialog_rationale_title)
                            .setMessage(R.string.close_dialog_rationale_message)
                            .setCancelable(false)
                            .setPositiveButton(android.R.string.ok) { _, _ ->
                                lifecycleScope.launch {
                                    findNavController().popBackStack()
                                }
                            }
                            .setNegativeButton(android.R.string.cancel) { dialog, _ ->
                                dialog.dismiss()
                            }
            alertDialogBuilder.show()
        }
    }

    override fun setListeners() {
        // The observer is tied to the view lifecycle, so it is removed when the view is destroyed
        // and requireView() inside it refers to a live view.
        viewModel.resultLiveData().observe(viewLifecycleOwner) { dataResult ->
            when (dataResult) {
                is DataResult.Success -> {
                    requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE

                    val url = dataResult.data.url
                    // A null or blank URL only shows a toast; the WebView stays empty and the
                    // progress bar is already hidden.
                    if (url.isNullOrBlank()) {
                        showToast(getString(R.string.error_empty_url))
                    } else {
                        requireView().findViewById<WebView>(R.id.webView)
                            .webChromeClient =
                            MainWebChromeClient(
                                requireView().findViewById(R.id.progressBar)
                            )
                        requireView().findViewById<WebView>(R.id.webView)
                            .webViewClient =
                            MainWebViewClient(
                                requireView().findViewById(R.id.progressBar)
                            )


                        // The page reaches KycWebAppInterface as window.KycAndroid. The bridge is
                        // registered before loadUrl, so the first page load already sees it.
                        requireView().findViewById<WebView>(R.id.webView).addJavascriptInterface(
                            KycWebAppInterface(this),
                            "KycAndroid"
                        )

                        val webView = requireView().findViewById<WebView>(R.id.webView)
                        webView.settings.javaScriptEnabled = true
                        webView.settings.setAppCacheEnabled(true)
                        webView.settings.allowFileAccess = true

                        webView.settings.allowContentAccess = true
                        webView.settings.allowFileAccessFromFileURLs =
                            false
                        webView.settings.allowUniversalAccessFromFileURLs =
                            false

                        webView.settings.domStorageEnabled = true
                        webView.settings.databaseEnabled =
                            true

                        // The safeBrowsingEnabled setting only exists from API 26 (Android O), so
                        // older devices skip it.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            webView.settings.safeBrowsingEnabled = true
                        }
                        requireView().findViewById<WebView>(R.id.webView).loadUrl(url)
                    }
                }
                is DataResult.Failure -> {
                    requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                    // A Failure with a null message hides the bar but shows no toast.
                    dataResult.error.message?.let { showToast(it) }
                }
                is DataResult.Progress -> {}
            }
        }
    }


}
