/*
 * Opens the shop inventory after reporting it to analytics, navigating with the controller
 * returned by findMainNavController.
 */
package com.velvinor.partner.shop

import android.view.View
import com.velvinor.partner.loyalty_discount_ui.findMainNavController

class InventoryClickListener(
    private val detail: PartnerDukanDetail
) : View.OnClickListener {

    override fun onClick(v: View?) {
        detail.analyticsService.onInventoryOpen()

        val navController = detail.findMainNavController()
        detail.navigation.navigateToShopInventory(navController)
    }
}
