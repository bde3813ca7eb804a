/*
 * Error-layout callback that signs out through the fragment's injected navigation, passing the
 * host activity and main nav controller; requireActivity throws if the fragment is detached.
 */
package com.velvinor.partner.shop

import com.velvinor.partner.error.ErrorLayout
import com.velvinor.partner.loyalty_discount_ui.findMainNavController

internal class ShowErrorSignOut(
    private val fragment: EditPartnerDukanFragment
) : (ErrorLayout) -> Unit{
    override fun invoke(error: ErrorLayout) {
        fragment.navigation.signOut(fragment.requireActivity(), fragment.findMainNavController())
    }

}
