/*
 * Ends the availability flow by popping the main navigation back stack when the thanks screen's
 * button is tapped.
 */
package com.velvinor.partner.shop_inventory

import android.view.View
import com.velvinor.partner.loyalty_discount_ui.findMainNavController

internal class GotItClickListener(
    private val sheet: ProductAvailabilityCheckBottomSheet
) : View.OnClickListener {

    override fun onClick(v: View) {
        sheet.findMainNavController()
            .popBackStack()
    }
}
