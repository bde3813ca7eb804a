/*
 * On click, logs a copy-URL event to Firebase and MoEngage, puts the shop URL with its parameters
 * on the system clipboard as plain text, then shows a toast built from the plain URL.
 */
package com.velvinor.partner.shop

import com.velvinor.lib_ui.utils.showToast

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.moengage.core.Properties
import com.velvinor.lib_ui.utils.getDp
import com.ocd.salesbee.R
import com.velvinor.partner.shop.model.PartnerDukanCreationData

class EditPartnerDukanCopyUrlClickListener(
    private val fragment: EditPartnerDukanFragment,
    private val data: PartnerDukanCreationData
) : View.OnClickListener {
    override fun onClick(view: View) {
        val analyticsService = fragment.analyticsService
        analyticsService.firebaseAnalytics.logEvent("pd_copy_url_dukaan_info", null)
        analyticsService.moEngageAnalytics.moEHelper.trackEvent("pd_copy_url_dukaan_info", Properties())

        val clipboard = fragment.requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(
            ClipData.newPlainText(
                "Copied Web Shop URL",
                data.webShopURLWithParams
            )
        )
        // The toast shows webShopURL rather than the webShopURLWithParams value that was copied,
        // so the two can differ.
        val feedback = fragment.getString(R.string.action_copy_text, data.webShopURL)
        fragment.showToast(feedback)
    }
}
