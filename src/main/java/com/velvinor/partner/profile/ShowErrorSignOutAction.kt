/*
 * Error action that signs out through the fragment's injected navigation, passing its activity and
 * main nav controller; the error layout is unused.
 */
package com.velvinor.partner.profile

import com.velvinor.partner.error.ErrorLayout
import com.velvinor.partner.loyalty_discount_ui.findMainNavController

class ShowErrorSignOutAction(
    private val fragment: ProfileFinanceFragment
) : (ErrorLayout) -> Unit {

    override fun invoke(errorLayout: ErrorLayout) {
        fragment.navigation.signOut(
            fragment.requireActivity(),
            fragment.findMainNavController()
        )
    }
}
