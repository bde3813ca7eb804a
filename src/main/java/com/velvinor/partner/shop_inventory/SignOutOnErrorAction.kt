/*
 * Error-layout action that signs out through the fragment's navigation, passing the host activity
 * and the main navigation controller; the layout argument is unused.
 */
package com.velvinor.partner.shop_inventory

import com.velvinor.partner.error.ErrorLayout
import com.velvinor.partner.loyalty_discount_ui.findMainNavController

internal class SignOutOnErrorAction(
    private val fragment: ManageInventoryFragment
) : (ErrorLayout) -> Unit {

    override fun invoke(codeBlock: ErrorLayout) {
        fragment.apply {
            navigation.signOut(
                activity = requireActivity(),
                navController = findMainNavController()
            )
        }
    }

}
