/*
 * Shows a full-frame dialog driven by its argument bundle. onCreate reads the required url and,
 * for external links, dismisses itself and opens the link with CustomTabsHelper or a plain VIEW
 * intent. onLoadWebContent loads the url into the WebView from the base class, and onViewCreated
 * applies an optional toolbar title and navigation icon. Both show overrides do nothing when a
 * fragment with the same tag is already registered, so repeated calls don't stack dialogs.
 */
package com.velvinor.partner.chrome_tabs

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.URLUtil
import android.webkit.WebView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.ocd.salesbee.R

/**
 * Shows the "url" argument in a WebView unless it is an external http or https link.
 */
class WebViewDialogFragment : WebViewDialogFragmentBase() {
    /**
     * Both are assigned in onCreate, and every later method relies on that having run.
     */
    private lateinit var url: String
    private lateinit var args: Bundle

    init {
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Base_Theme)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments or a missing url fail at once with IllegalStateException.
        args = arguments ?: throw IllegalStateException("No arguments defined.")

        url = args.getString("url") ?: throw IllegalStateException("No url defined.")

        // External http and https links are opened outside of this dialog
        if ((URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url)) && !isVelvinorPartnerDomain(url)) {
            dismissAllowingStateLoss()
            val intentUri = Uri.parse(url)
            if (!CustomTabsHelper.openCustomTab(requireContext(), intentUri)) {
                requireContext().startActivity(Intent(Intent.ACTION_VIEW, intentUri))
            }
        }
    }

    override fun onLoadWebContent(webView: WebView) {
        webView.loadUrl(url)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!args.containsKey("toolbar_title") && !args.containsKey("navigation_icon")) {
            return
        }

        if (args.containsKey("toolbar_title")) {
            // The !! throws if the key is present but holds null.
            setToolbarTitle(args.getString("toolbar_title")!!)
        }

        if (args.containsKey("navigation_icon")) {
            setNavigationIcon(args.getInt("navigation_icon"))
        }
    }


    override fun show(manager: FragmentManager, tag: String?) {
        // A null tag never matches, so shows without a tag always go ahead.
        if (tag != null && manager.findFragmentByTag(tag) != null) {
            return
        }

        super.show(manager, tag)
    }


    override fun showNow(manager: FragmentManager, tag: String?) {
        if (tag != null && manager.findFragmentByTag(tag) != null) {
            return
        }

        super.showNow(manager, tag)
    }

    companion object
}
