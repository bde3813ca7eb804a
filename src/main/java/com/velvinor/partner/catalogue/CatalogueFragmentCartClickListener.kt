/*
 * Logs a go-to-cart analytics event with the catalogue source, then navigates to the cart through
 * the main nav controller.
 */
package com.velvinor.partner.catalogue

import android.view.View
import com.velvinor.partner.analytics.AnalyticsService
import com.velvinor.partner.loyalty_discount_ui.findMainNavController

class CatalogueFragmentCartClickListener(
    private val fragment: CatalogueFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.analyticsService.onGoToCart(AnalyticsService.ViewCartSource.CATALOGUE)
        fragment.navigation.navigateToCart(fragment.findMainNavController())
    }
}
