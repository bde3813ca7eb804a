/*
 * Shows the terms and conditions in a frameless dialog with a title and a close icon. When the
 * base class hands it a WebView through onLoadWebContent, it observes the ViewModel's terms state.
 * It renders HTML on success, shows a loading state while the load runs, and on failure shows a
 * toast and dismisses itself. The handling repeats the privacy-policy observer's logic inline.
 */
package com.velvinor.partner.legal

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.ocd.salesbee.R
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Success
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import android.widget.Toast

@AndroidEntryPoint
class TermsAndConditionsDialog : Hilt_TermsAndConditionsDialog() {

    /**
     * by viewModels() scopes the ViewModel to this fragment, so the load started in its init
     * survives configuration changes instead of restarting.
     */
    private val viewModel: TermsAndConditionsViewModel by viewModels()

    init {
        // setStyle must run before the dialog is created, so it is set at construction.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Base_Theme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The super call runs before the title and icon are set.
        super.onViewCreated(view, savedInstanceState)
        val titleText = getString(R.string.title_terms_and_conditions)
        setToolbarTitle(titleText)
        setNavigationIcon(R.drawable.ic_actionbar_close)
    }

    override fun onLoadWebContent(webView: WebView) {
        // The observer is bound to the view lifecycle, so it stops with the view. After the view
        // is recreated, LiveData sends the latest value again, and a stored Failure would toast
        // and dismiss again.
        viewModel.termsAndConditions.observe(viewLifecycleOwner) { resource ->
            when (resource) {
                is Success -> webView.loadData(
                    resource.data.content,
                    "text/html; charset=utf-8",
                    "UTF-8"
                )
                is Failure -> {
                    val errorMessage = when (resource.failureType) {
                        FailureType.FATAL -> R.string.error_on_action_fatal
                        FailureType.RETRY -> R.string.error_on_action_retry
                        FailureType.FORBIDDEN -> {
                            Timber.e(IllegalStateException("Unexpected ${FailureType.FORBIDDEN}."))
                            R.string.error_unresolvable
                        }
                    }
                    Toast.makeText(requireContext(), errorMessage, Toast.LENGTH_SHORT).show()
                    // Allows the dismissal after the state has been saved instead of throwing.
                    dismissAllowingStateLoss()
                }
                is Loading -> showLoading()
            }
        }
    }
}
