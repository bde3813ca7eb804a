/*
 * Callback taking an ErrorLayout that signs out through the fragment's injected
 * PartnerDukanNavigation, passing the host activity and main nav controller; requireActivity
 * throws if the fragment is detached.
 */
package com.velvinor.partner.shop

import com.velvinor.partner.error.ErrorLayout
import com.velvinor.partner.loyalty_discount_ui.findMainNavController

// Error action: sign the user out
internal class ConfirmImageSignOutOnError(private val fragment: ConfirmImageFragment) :
    Function1<ErrorLayout, Unit> {
    override fun invoke(it: ErrorLayout) {
        fragment.navigation.signOut(
            fragment.requireActivity(),
            fragment.findMainNavController()
        )
    }
}
