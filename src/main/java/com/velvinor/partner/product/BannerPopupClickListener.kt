/*
 * Opens the fragment's shared discount info popup, anchored to the clicked view, with the banner
 * rewards text from string resources.
 */
package com.velvinor.partner.product

import android.view.View
import com.ocd.salesbee.R

internal class BannerPopupClickListener(
    private val fragment: ProductDetailsFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.discountInfoWindow.showInfoPopup(
            anchor = v,
            message = fragment.requireContext().getString(R.string.product_rewards_popup_banner_text)
        )
    }
}
