package com.velvinor.partner.orderRating

import com.velvinor.partner.error.ErrorLayout
import com.velvinor.partner.loyalty_discount_ui.findMainNavController
import com.velvinor.partner.loyalty_discount_ui.navigateToHome
import kotlin.jvm.functions.Function1

/**
 * Error-layout action that sends the user home; the layout passed in is not dismissed.
 */
class ShowErrorNavigateHome(
    private val fragment: OrderRatingFragment
) : Function1<ErrorLayout, Unit> {

    override fun invoke(layout: ErrorLayout) {
        fragment.navigation.navigateToHome(
            hostNavController = fragment.findMainNavController()
        )
    }
}
