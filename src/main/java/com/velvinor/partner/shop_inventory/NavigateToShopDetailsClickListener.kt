/*
 * Click handler that logs an inventory shop view, pops the current screen off the main navigation
 * stack, then navigates globally to shop details.
 */
package com.velvinor.partner.shop_inventory

import android.view.View
import com.velvinor.partner.loyalty_discount_ui.findMainNavController

class NavigateToShopDetailsClickListener(
    private val fragment: SuccessProductAvailabilityCheckFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.analyticsService.onInventoryShopView("product_availability_check")

        fragment.findMainNavController().popBackStack()
        fragment.navigation.navigateGlobalToShopDetails(fragment.findMainNavController())
    }

}
