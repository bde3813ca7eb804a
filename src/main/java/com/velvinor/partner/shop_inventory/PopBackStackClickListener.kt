/*
 * Leaves the availability sheet by popping the main navigation back stack on click, the same call
 * the thanks screen's button makes.
 */
package com.velvinor.partner.shop_inventory

import android.view.View
import com.velvinor.partner.loyalty_discount_ui.findMainNavController

internal class PopBackStackClickListener(
    private val sheet: ProductAvailabilityCheckBottomSheet
): View.OnClickListener {

    override fun onClick(v: View) {
        sheet.findMainNavController().popBackStack()
    }
}
