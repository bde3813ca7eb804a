package com.velvinor.partner.shop_inventory

import android.view.View
import com.velvinor.partner.loyalty_discount_ui.R

class NavigateToShopDetailsClickListener(
    private val fragment: SuccessProductAvailabilityCheckFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.analyticsService.onInventoryShopView("product_availability_check")

        R.id.findMainNavController(fragment).popBackStack()
        // Pops this screen before the global navigation, so shop details takes its place on the
        // back stack instead of sitting above it.
        fragment.navigation.navigateGlobalToShopDetails(R.id.findMainNavController(fragment))
    }

}
