/*
 * Copies the shop URL with its parameters to the system clipboard, after logging the same event to
 * Firebase and MoEngage.
 */
package com.velvinor.partner.shop

import com.velvinor.lib_ui.utils.showToast

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import com.moengage.core.Properties
import com.velvinor.lib_ui.utils.getDp
import com.ocd.salesbee.R

class CopyUrlClickListener(
    private val detail: PartnerDukanDetail,
    private val webShopURLWithParams: String,
    private val webShopURL: String
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val analyticsService = detail.analyticsService
        analyticsService.firebaseAnalytics.logEvent("pd_copy_url", null)
        analyticsService.moEngageAnalytics.moEHelper.trackEvent("pd_copy_url", Properties())
        val clipboard =
            detail.requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip: ClipData =
            ClipData.newPlainText("Copied Web Shop URL", webShopURLWithParams)
        clipboard.setPrimaryClip(clip)

        // The toast formats the plain URL into its message, not the parameterised one that was
        // copied.
        detail.showToast(detail.getString(R.string.action_copy_text, webShopURL), Toast.LENGTH_SHORT)
    }
}
