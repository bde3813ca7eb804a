/*
 * Error-layout sign-out action: ignores its layout and passes the hosting activity and the main
 * nav controller to the sign-out navigation.
 */
package com.velvinor.partner.address

import com.velvinor.partner.error.ErrorLayout
import com.velvinor.partner.loyalty_discount_ui.findMainNavController

class DropDownErrorSignOutAction(
    private val fragment: EditAddressFragment,
) : (ErrorLayout) -> Unit {

    override fun invoke(v: ErrorLayout) {
        fragment.navigation.signOut(fragment.requireActivity(), fragment.findMainNavController())
    }
}
