/*
 * Sign-out callback for the error layout that delegates to the injected address navigation with
 * the fragment's activity and main nav controller; requireActivity throws if the fragment is
 * detached.
 */
package com.velvinor.partner.address

import com.velvinor.partner.error.ErrorLayout
import com.velvinor.partner.loyalty_discount_ui.findMainNavController

internal class AddAddressEmptyErrorSignOut(val owner: AddAddressFragment) : Function1<ErrorLayout, Unit> {
    operator override fun invoke(it: ErrorLayout) {
        owner.navigation.signOut(
            activity = owner.requireActivity(),
            navController = owner.findMainNavController()
        )
    }
}
