/*
 * Error-layout callback that ignores the layout it receives and pops the statements fragment's
 * main navigation back stack.
 */
package com.velvinor.partner.feature_order

import com.velvinor.partner.loyalty_discount_ui.findMainNavController
import com.velvinor.partner.error.ErrorLayout

class PopBackStackOnError(
        private val fragment: StatementsFragment
) : (ErrorLayout) -> Unit {
    override fun invoke(errorLayout: ErrorLayout) {
        fragment.findMainNavController().popBackStack()
    }
}
