/*
 * Cart button handler: logs a go-to-cart event tagged with the notifications source, then
 * navigates to the cart.
 */
package com.velvinor.partner.notifications

import android.view.View
import android.view.View.OnClickListener
import com.velvinor.partner.analytics.AnalyticsService
import com.velvinor.partner.loyalty_discount_ui.findMainNavController

internal class NotificationsFragmentCartClickListener constructor(
    private val fragment: NotificationsFragment
) : OnClickListener {
    override fun onClick(view: View?) {
        // The event is logged before navigation, so it is recorded even if the screen changes at
        // once.
        fragment.analyticsService.onGoToCart(AnalyticsService.ViewCartSource.NOTIFICATIONS)
        fragment.navigation.navigateToCart(fragment.findMainNavController())
    }
}
