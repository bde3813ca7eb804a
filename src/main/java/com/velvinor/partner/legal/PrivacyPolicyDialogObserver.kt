/*
 * Drives a privacy-policy dialog from a stream of legal-information states. Success writes the
 * HTML into the WebView, Loading hands over to the dialog's loading display, and Failure shows a
 * toast chosen by failure type before dismissing the dialog. The steps match the business-policy
 * observer except for the WebView call.
 */
package com.velvinor.partner.legal

import android.webkit.WebView
import android.widget.Toast
import androidx.lifecycle.Observer
import com.ocd.salesbee.R
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.LegalInformation
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import timber.log.Timber

class PrivacyPolicyDialogObserver(
    private val webView: WebView,
    private val dialog: PrivacyPolicyDialog
) : Observer<Resource<LegalInformation>> {

    override fun onChanged(resource: Resource<LegalInformation>) {
        // loadData gets no base URL, so relative links or asset paths in the HTML have no asset
        // folder to resolve against.
        when (resource) {
            is Success -> webView.loadData(
                resource.data.content,
                "text/html; charset=utf-8",
                "UTF-8"
            )
            is Failure -> {
                // Maps FATAL and RETRY to their own messages and lets FORBIDDEN fall back to the
                // unresolvable message.
                val errorMessage = when (resource.failureType) {
                    FailureType.FATAL -> R.string.error_on_action_fatal
                    FailureType.RETRY -> R.string.error_on_action_retry
                    FailureType.FORBIDDEN -> {
                        Timber.e(IllegalStateException("Unexpected ${FailureType.FORBIDDEN}."))
                        R.string.error_unresolvable
                    }
                }
                // The toast is shown before the dismissal, while the dialog still has a context to
                // create it from.
                Toast.makeText(dialog.requireContext(), errorMessage, Toast.LENGTH_SHORT).show()
                dialog.dismissAllowingStateLoss()
            }
            is Loading -> dialog.showLoading()
        }
    }
}
