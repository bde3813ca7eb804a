/*
 * Dialog that shows the privacy policy in a web view, observing PrivacyPolicyViewModel's LiveData
 * on the view lifecycle through PrivacyPolicyDialogObserver. Unlike the business policy dialog, it
 * leaves the WebView's JavaScript setting as is. onViewCreated sets the toolbar title and close
 * icon.
 */
package com.velvinor.partner.legal

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.viewModels
import com.ocd.salesbee.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PrivacyPolicyDialog : Hilt_PrivacyPolicyDialog() {

    private val viewModel: PrivacyPolicyViewModel by viewModels()

    init {
        setStyle(STYLE_NO_FRAME, R.style.Base_Theme)
    }

    override fun onLoadWebContent(webView: WebView) {
        viewModel.privacyPolicy.observe(viewLifecycleOwner, PrivacyPolicyDialogObserver(webView, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(
            title = getString(R.string.title_privacy_policy)
        )
        setNavigationIcon(R.drawable.ic_actionbar_close)
    }
}
