/*
 * Callback taking an ErrorLayout that pops the back stack of the main nav controller found from
 * the confirm-image fragment, without dismissing the layout.
 */
package com.velvinor.partner.shop

import com.velvinor.partner.error.ErrorLayout
import com.velvinor.partner.loyalty_discount_ui.findMainNavController

// Error action: leave the screen
internal class ConfirmImagePopBackOnError(private val fragment: ConfirmImageFragment) :
    Function1<ErrorLayout, Unit> {
    override fun invoke(it: ErrorLayout) {
        fragment.findMainNavController().popBackStack()
    }
}
