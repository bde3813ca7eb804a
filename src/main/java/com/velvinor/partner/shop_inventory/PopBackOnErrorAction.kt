/*
 * Error-layout action that ignores the layout passed in and pops the main navigation back stack.
 */
package com.velvinor.partner.shop_inventory

import com.velvinor.partner.error.ErrorLayout
import com.velvinor.partner.loyalty_discount_ui.findMainNavController

internal class PopBackOnErrorAction (
    private val fragment: ManageInventoryFragment
) : (ErrorLayout) -> Unit {

    override fun invoke(codeBlock: ErrorLayout) {
        fragment.findMainNavController().popBackStack()
    }

}
