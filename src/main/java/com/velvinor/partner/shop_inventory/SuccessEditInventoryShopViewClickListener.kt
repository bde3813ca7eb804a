/*
 * On click, logs a shop-view event tagged edit_inventory, then pops the main navigation
 * controller's back stack to return to the previous destination.
 */
package com.velvinor.partner.shop_inventory

import android.view.View
import com.velvinor.partner.loyalty_discount_ui.findMainNavController

class SuccessEditInventoryShopViewClickListener(
    private val fragment: SuccessEditInventoryFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.analyticsService.onInventoryShopView("edit_inventory")
        fragment.findMainNavController().popBackStack()
    }
}
