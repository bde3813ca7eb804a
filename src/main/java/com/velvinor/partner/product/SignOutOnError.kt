/*
 * Error action that signs the user out through the app navigation, passing it the host activity
 * and the main nav controller.
 */
package com.velvinor.partner.product

import com.velvinor.partner.loyalty_discount_ui.findMainNavController

import com.velvinor.partner.error.ErrorLayout

class SignOutOnError(private val fragment: ProductDetailsFragment) : (ErrorLayout) -> Unit {
    override fun invoke(errorLayout: ErrorLayout) {
        fragment.navigation.signOut(fragment.requireActivity(), fragment.findMainNavController())
    }
}
