/*
 * Error-layout action that ignores its layout argument and pops the main navigation back stack,
 * leaving the screen.
 */
package com.velvinor.partner.address

import com.velvinor.partner.error.ErrorLayout
import com.velvinor.partner.loyalty_discount_ui.findMainNavController

class DropDownErrorBackAction(private val fragment: EditAddressFragment) : (ErrorLayout) -> Unit {

    override fun invoke(v: ErrorLayout) {
        fragment.findMainNavController().popBackStack()
    }
}
