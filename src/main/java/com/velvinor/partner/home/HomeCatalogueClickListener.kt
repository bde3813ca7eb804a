/*
 * Handles a tap on the home catalogue entry by navigating to the catalogue through the main
 * navigation controller.
 */
package com.velvinor.partner.home

import com.velvinor.partner.loyalty_discount_ui.findMainNavController
import android.view.View

class HomeCatalogueClickListener(private val fragment: HomeFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The catalogue is always opened with its search focused.
        val duoStackNavigation = true
        fragment.navigation.navigateToCatalogue(
            navController = fragment.findMainNavController(),
            isAllProductsDiscount = duoStackNavigation
        )
    }

}
