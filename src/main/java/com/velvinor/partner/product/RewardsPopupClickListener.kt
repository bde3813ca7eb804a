/*
 * Shows the shared discount info popup, anchored to the tapped view, with the success rewards
 * text.
 */
package com.velvinor.partner.product

import android.view.View
import com.ocd.salesbee.R

internal class RewardsPopupClickListener(
    private val fragment: ProductDetailsFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.discountInfoWindow.showInfoPopup(
            anchor = v,
            message = fragment.requireContext().getString(R.string.success_rewards_popup_text)
        )
    }
}
