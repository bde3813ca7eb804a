/*
 * Error-layout callback that ignores the layout and pops the main navigation back stack of the
 * given map fragment.
 */
package com.velvinor.partner.shop

import com.velvinor.partner.error.ErrorLayout
import com.velvinor.partner.loyalty_discount_ui.findMainNavController

class PopBackStackOnError(private val fragment: MapBasedLocationFragment) :
    (ErrorLayout) -> Unit {
    override fun invoke(it: ErrorLayout) {
        fragment.findMainNavController().popBackStack()
    }
}
