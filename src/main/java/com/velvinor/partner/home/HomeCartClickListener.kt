/*
 * Handles a tap on the home cart entry by first logging a cart visit with HOME as its source, then
 * navigating to the cart.
 */
package com.velvinor.partner.home

import com.velvinor.partner.loyalty_discount_ui.findMainNavController
import android.view.View

import com.velvinor.partner.analytics.AnalyticsService

class HomeCartClickListener(private val fragment: HomeFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.analyticsService.onGoToCart(AnalyticsService.ViewCartSource.HOME)
        fragment.navigation.navigateToCart(
            navController = fragment.findMainNavController(),
        )
    }

}
