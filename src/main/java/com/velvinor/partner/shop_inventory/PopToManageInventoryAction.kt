/*
 * Pops back to the manage-inventory destination while keeping it on the stack, and returns whether
 * any pop happened.
 */
package com.velvinor.partner.shop_inventory

import androidx.navigation.fragment.findNavController
import com.ocd.salesbee.R

internal class PopToManageInventoryAction(
        private val fragment: SelectProductCategoryFragment
) : Function0<Boolean> {
    override fun invoke(): Boolean {
        return fragment.findNavController().popBackStack(R.id.manageInventoryFragment, false)
    }
}
