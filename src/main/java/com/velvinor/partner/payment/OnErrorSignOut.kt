/*
 * Error-button callback that signs out through the fragment's payment navigation, passing its
 * activity and the main navigation controller.
 */
package com.velvinor.partner.payment

import com.velvinor.partner.error.ErrorLayout
import com.velvinor.partner.loyalty_discount_ui.findMainNavController

internal class OnErrorSignOut(
    private val fragment: OrderBookedFragment
) : (ErrorLayout) -> Unit {

    override fun invoke(errorLayout: ErrorLayout) {
        fragment.navigation.signOut(
            fragment.requireActivity(), fragment.findMainNavController()
        )
    }

}
