/*
 * Error action that leaves the product screen by popping the main navigation back stack, ignoring
 * the error layout.
 */
package com.velvinor.partner.product

import com.velvinor.partner.loyalty_discount_ui.findMainNavController

import com.velvinor.partner.error.ErrorLayout

class PopBackStackOnError(private val fragment: ProductDetailsFragment) : (ErrorLayout) -> Unit {
    override fun invoke(errorLayout: ErrorLayout) {
        fragment.findMainNavController().popBackStack()
    }
}
