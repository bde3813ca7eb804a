/*
 * Shares the parameterised shop URL through the detail screen's shareURL with the WhatsApp share
 * type.
 */
package com.velvinor.partner.shop

import android.view.View

class ShareWhatsAppClickListener(
    private val detail: PartnerDukanDetail,
    private val webShopURLWithParams: String
) : View.OnClickListener {

    override fun onClick(v: View?) {
        detail.shareURL(webShopURLWithParams, PartnerDukanDetail.ShareType.WhatsApp)
    }
}
