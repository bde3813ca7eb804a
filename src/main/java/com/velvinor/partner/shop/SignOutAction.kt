/*
 * Error-layout action that signs out through the fragment's injected navigation, passing its
 * activity and main nav controller; requireActivity throws if the fragment is detached.
 */
package com.velvinor.partner.shop

import com.velvinor.partner.loyalty_discount_ui.findMainNavController
import com.velvinor.partner.error.ErrorLayout

class SignOutAction(private val fragment: DetailedAddressFragment) : (ErrorLayout) -> Unit {
    override fun invoke(errorLayout: ErrorLayout) {
        fragment.navigation.signOut(
            fragment.requireActivity(),
            fragment.findMainNavController()
        )
    }
}
