/*
 * Error-layout action that dismisses the layout first, then asks the shared inventory view model
 * to load again.
 */
package com.velvinor.partner.shop_inventory

import com.velvinor.partner.error.ErrorLayout

internal class RetryLoadInventoryAction(
    private val fragment: ManageInventoryFragment
) : (ErrorLayout) -> Unit {

    override fun invoke(codeBlock: ErrorLayout) {
        codeBlock.dismiss()
        fragment.apply {
            inventoryViewModel.loadInventory()
        }
    }

}
