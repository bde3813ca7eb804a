/*
 * Error-layout callback that signs out through the fragment's injected navigation, passing its
 * activity and main navigation controller.
 */
package com.velvinor.partner.shop

import com.velvinor.partner.error.ErrorLayout
import com.velvinor.partner.loyalty_discount_ui.findMainNavController

class SignOutOnError(private val fragment: MapBasedLocationFragment) :
    (ErrorLayout) -> Unit {
    override fun invoke(it: ErrorLayout) {
        fragment.navigation.signOut(fragment.requireActivity(), fragment.findMainNavController())
    }
}
