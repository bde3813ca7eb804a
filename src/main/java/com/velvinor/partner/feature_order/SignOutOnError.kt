/*
 * Error-layout callback that calls signOut on the fragment's injected navigation with its activity
 * and main nav controller; the error layout itself goes unused.
 */
package com.velvinor.partner.feature_order

import com.velvinor.partner.loyalty_discount_ui.findMainNavController
import com.velvinor.partner.error.ErrorLayout

class SignOutOnError(
        private val fragment: StatementsFragment
) : (ErrorLayout) -> Unit {
    override fun invoke(errorLayout: ErrorLayout) {
        fragment.navigation.signOut(
            fragment.requireActivity(),
            fragment.findMainNavController()
        )
    }
}
