/*
 * Error-layout callback that leaves the add-address screen by popping the main navigation back
 * stack; the layout passed in is ignored.
 */
package com.velvinor.partner.address

import com.velvinor.partner.error.ErrorLayout
import com.velvinor.partner.loyalty_discount_ui.findMainNavController

internal class AddAddressEmptyErrorPopBack(val owner: AddAddressFragment) : Function1<ErrorLayout, Unit> {
    operator override fun invoke(it: ErrorLayout) {
        owner.findMainNavController().popBackStack()
    }
}
