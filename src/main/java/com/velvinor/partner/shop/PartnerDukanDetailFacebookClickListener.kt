/*
 * Forwards a tap on the Facebook share button to the detail screen's shareURL, passing the
 * parameterised shop URL and the Facebook share type.
 */
package com.velvinor.partner.shop

import android.view.View

class PartnerDukanDetailFacebookClickListener(
        private val detail: PartnerDukanDetail,
        private val webShopURLWithParams: String
) : View.OnClickListener {
    override fun onClick(view: View?) {
        detail.shareURL(
                webShopURLWithParams,
                PartnerDukanDetail.ShareType.Facebook
        )
    }

}
