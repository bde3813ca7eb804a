/*
 * Error-layout callback that ignores the layout and sends the user from the rating fragment to
 * home through its injected navigation.
 */
package com.velvinor.partner.orderRating

import com.velvinor.partner.error.ErrorLayout
import com.velvinor.partner.loyalty_discount_ui.findMainNavController

class ShowErrorNavigateHome(
    private val fragment: OrderRatingFragment
) : (ErrorLayout) -> Unit {

    override fun invoke(layout: ErrorLayout) {
        fragment.navigation.navigateToHome(fragment.findMainNavController(), false)
    }
}
