/*
 * On click, logs a shop-view event tagged add_inventory, then pops the main navigation
 * controller's back stack to return to the previous destination.
 */
package com.velvinor.partner.shop_inventory

import android.view.View
import com.velvinor.partner.loyalty_discount_ui.findMainNavController

class SuccessAddProductsShopViewClickListener(
    private val fragment: SuccessAddProductsFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
       fragment.analyticsService.onInventoryShopView("add_inventory")
       fragment.findMainNavController().popBackStack()
    }

}
