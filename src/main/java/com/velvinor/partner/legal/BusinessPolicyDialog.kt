/*
 * Dialog that shows the business policy in a web view, fed by BusinessPolicyViewModel. In the
 * onLoadWebContent hook it enables JavaScript and observes the policy LiveData with
 * viewLifecycleOwner, so the observer is removed when the view is destroyed. onViewCreated sets
 * the toolbar title and close icon.
 */
package com.velvinor.partner.legal

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.viewModels
import com.ocd.salesbee.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BusinessPolicyDialog : Hilt_BusinessPolicyDialog() {

    private val viewModel: BusinessPolicyViewModel by viewModels()

    init {
        setStyle(STYLE_NO_FRAME, R.style.Base_Theme)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onLoadWebContent(webView: WebView) {
        webView.settings.javaScriptEnabled = true
        viewModel.businessPolicy.observe(viewLifecycleOwner, BusinessPolicyDialogObserver(webView, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(
            title = getString(R.string.title_business_policy)
        )
        setNavigationIcon(R.drawable.ic_actionbar_close)
    }
}
