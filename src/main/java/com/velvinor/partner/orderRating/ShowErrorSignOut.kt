/*
 * Error-layout callback that signs out through the fragment's navigation, passing its activity and
 * main nav controller. requireActivity throws if the fragment is detached.
 */
package com.velvinor.partner.orderRating

import com.velvinor.partner.error.ErrorLayout
import com.velvinor.partner.loyalty_discount_ui.findMainNavController

class ShowErrorSignOut(
    private val fragment: OrderRatingFragment
) : (ErrorLayout) -> Unit {

    override fun invoke(layout: ErrorLayout) {
        fragment.navigation.signOut(
            fragment.requireActivity(),
            fragment.findMainNavController()
        )
    }
}
