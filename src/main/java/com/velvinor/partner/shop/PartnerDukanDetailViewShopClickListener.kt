/*
 * On a tap, logs the same "view_partner_dukan_url" event to Firebase Analytics and to MoEngage,
 * each with empty parameters. It then opens the parameterised shop URL in a WebViewDialogFragment
 * on the detail screen's parent fragment manager.
 */
package com.velvinor.partner.shop

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.moengage.core.Properties
import com.ocd.salesbee.R
import com.velvinor.partner.analytics.AnalyticsService
import com.velvinor.partner.analytics.MoEngageAnalytics
import com.velvinor.partner.chrome_tabs.WebViewDialogFragment

class PartnerDukanDetailViewShopClickListener(
        private val detail: PartnerDukanDetail,
        private val webShopURLWithParams: String
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val analyticsService: AnalyticsService = detail.analyticsService
        analyticsService.firebaseAnalytics.logEvent("view_partner_dukan_url", Bundle())
        val moEngageAnalytics: MoEngageAnalytics = analyticsService.moEngageAnalytics
        moEngageAnalytics.moEHelper.trackEvent("view_partner_dukan_url", Properties())

        val parentFragmentManager: FragmentManager = detail.parentFragmentManager
        val webViewDialogFragment = WebViewDialogFragment()
        // The dialog receives the URL, an empty toolbar title and the close icon through its
        // arguments bundle. These are set before show() is called.
        val arguments = Bundle()
        arguments.putString("url", webShopURLWithParams)
        arguments.putString("toolbar_title", "")
        arguments.putInt("navigation_icon", R.drawable.ic_actionbar_close)
        webViewDialogFragment.arguments = arguments
        webViewDialogFragment.show(parentFragmentManager, "WEB_FRAGMENT")
    }
}
