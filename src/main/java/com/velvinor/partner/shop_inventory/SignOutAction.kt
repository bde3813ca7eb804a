/*
 * Signs the user out through the injected navigation, passing the hosting activity and the main
 * NavController found from the fragment.
 */
package com.velvinor.partner.shop_inventory

import com.velvinor.partner.loyalty_discount_ui.findMainNavController

internal class SignOutAction(
        private val fragment: SelectProductCategoryFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.navigation.signOut(fragment.requireActivity(), fragment.findMainNavController())
    }
}
