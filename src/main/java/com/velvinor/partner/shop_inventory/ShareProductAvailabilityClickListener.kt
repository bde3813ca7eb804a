/*
 * Click handler that records an inventory share event for the availability check screen, then asks
 * the fragment to start sharing.
 */
package com.velvinor.partner.shop_inventory

import android.view.View

class ShareProductAvailabilityClickListener(
    private val fragment: SuccessProductAvailabilityCheckFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.analyticsService.onInventoryShare(
            "product_availability_check",
            "Other"
        )

        fragment.startShare()
    }

}
