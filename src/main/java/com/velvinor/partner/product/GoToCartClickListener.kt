/*
 * Handles the go-to-cart tap by recording the view-cart analytics event with the product-details
 * source, and only then navigating to the cart through the main navigation controller.
 */
package com.velvinor.partner.product

import android.view.View
import com.velvinor.partner.analytics.AnalyticsService
import com.velvinor.partner.loyalty_discount_ui.findMainNavController

internal class GoToCartClickListener(
    private val fragment: ProductDetailsFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.analyticsService.onGoToCart(
            source = AnalyticsService.ViewCartSource.PRODUCT_DETAILS
        )
        fragment.navigation.navigateToCart(fragment.findMainNavController())
    }
}
