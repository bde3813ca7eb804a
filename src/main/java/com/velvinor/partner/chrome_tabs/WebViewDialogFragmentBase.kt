/*
 * Shows web content in a full-screen dialog, and each subclass decides what to load.
 * onCreateDialog sets the dialog's animation, and onViewCreated stretches the window, configures
 * the web view and then calls onLoadWebContent. The inner client shows the progress view while a
 * page loads. It keeps partner http(s) pages in the web view and sends other links to a custom tab
 * or another app.
 */
package com.velvinor.partner.chrome_tabs

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.webkit.URLUtil
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope

import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.showToast
import com.velvinor.lib_ui.utils.viewBinding
import com.velvinor.partner.chrome_tabs.databinding.FragmentWebViewBinding

import java.util.regex.Pattern

import timber.log.Timber

abstract class WebViewDialogFragmentBase : DialogFragment(R.layout.fragment_web_view) {
    companion object {
        fun isVelvinorPartnerDomain(url: String?): Boolean {
            if (url == null) {
                return false
            }

            val velvinorPartnerPattern = Pattern.compile("^(http(s)?://)?(www\\.)?([a-zA-Z0-9-]+\\.)*plantix-partner\\.com(/.*)?")
            val velvinorPartnerPatternNet = Pattern.compile("^(http(s)?://)?(www\\.)?([a-zA-Z0-9-]+\\.)*plantix-partner\\.net(/.*)?")

            return velvinorPartnerPattern.matcher(url).matches() || velvinorPartnerPatternNet.matcher(url).matches()
        }
    }

    val binding by viewBinding(FragmentWebViewBinding::bind)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.attributes?.windowAnimations = R.style.WebViewDialogAnimation
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.let { window ->
            val params = WindowManager.LayoutParams()
            // Copying the current attributes keeps the animation set in onCreateDialog and changes
            // only the size.
            params.copyFrom(window.attributes)
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            window.attributes = params
        }

        // Setup runs before onLoadWebContent, so even the first load gets link routing and
        // progress handling.
        binding.webView.webViewClient = ChromeWebViewClient()
        binding.webView.setPadding(0, 0, 0, 0)
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true

        onLoadWebContent(binding.webView)
    }

    abstract fun onLoadWebContent(webView: WebView)

    fun setNavigationIcon(iconRes: Int) {
        // Both toolbar setters reveal the shared background, so either call makes the toolbar
        // visible.
        binding.toolbarBackground.isVisible = true
        binding.navigationIcon.setImageResource(iconRes)
        binding.navigationIcon.isVisible = true
        binding.navigationIcon.setOnClickListener { this.dismissAllowingStateLoss() }
    }

    fun setToolbarTitle(title: String) {
        binding.toolbarBackground.isVisible = true
        binding.toolbarTitle.text = title
        binding.toolbarTitle.isVisible = true
    }

    fun showLoading() {
        binding.progress.isVisible = true
    }

    inner class ChromeWebViewClient : WebViewClient() {

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            // launchWhenResumed suspends until the fragment is resumed, so these binding updates
            // run only in that state.
            lifecycleScope.launchWhenResumed {
                showLoading()
            }
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            lifecycleScope.launchWhenResumed {
                binding.progress.isVisible = false
            }
        }

        // Non-http links and http links outside the partner domains are opened outside this web view.
        override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
            val isWhiteList = (url ?: "").let {
                !it.startsWith("http://") && !it.startsWith("https://") || ((URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url)) && !isVelvinorPartnerDomain(url))
            }
            if (isWhiteList) {
                val uri: Uri = Uri.parse(url)
                try {
                    // A false result or an exception here falls back to ACTION_VIEW; if that also
                    // fails, a toast is shown and the error is logged.
                    if (!CustomTabsHelper.openCustomTab(requireContext(), uri)) {
                        requireContext().startActivity(Intent(Intent.ACTION_VIEW, uri))
                    }
                } catch (e: Exception) {
                    try {
                        requireContext().startActivity(Intent(Intent.ACTION_VIEW, uri))
                    } catch (e: Exception) {
                        showToast(R.string.error_fatal_message)
                        Timber.e(e)
                    }
                }
                // Returning true means the web view does not load this URL itself.
                return true
            }
            return false
        }
    }
}
