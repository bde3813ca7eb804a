/*
 * Error-layout action that pops the main navigation back stack of the given
 * DetailedAddressFragment and ignores the layout passed to it.
 */
package com.velvinor.partner.shop

import com.velvinor.partner.error.ErrorLayout
import com.velvinor.partner.loyalty_discount_ui.findMainNavController

class PopBackAction(private val fragment: DetailedAddressFragment) : (ErrorLayout) -> Unit {
    override fun invoke(errorLayout: ErrorLayout) {
        fragment.findMainNavController().popBackStack()
    }
}
