package com.velvinor.partner.shop

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import com.android.tools.r8.GeneratedOutlineSupport
import com.moengage.core.Properties
import com.moengage.richnotification.R.layout
import com.ocd.salesbee.R

class CopyUrlClickListener(
    private val detail: PartnerDukanDetail,
    private val webShopURLWithParams: String,
    private val webShopURL: String
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val analyticsService = detail.analyticsService
        GeneratedOutlineSupport.outline72(analyticsService.firebaseAnalytics, "pd_copy_url")
        analyticsService.moEngageAnalytics.moEHelper.trackEvent("pd_copy_url", Properties())
        // requireActivity throws if the fragment is not attached to an activity.
        val clipboard =
            detail.requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clipboard gets the URL with parameters, while the toast shows the plain URL.
        val clip: ClipData =
            ClipData.newPlainText("Copied Web Shop URL", webShopURLWithParams)
        clipboard.setPrimaryClip(clip)

        layout.showToast(detail, detail.getString(R.string.action_copy_text, webShopURL), Toast.LENGTH_SHORT)
    }
}
