/*
 * Marks the add-products tooltip as shown in the view model, but only when passed true.
 */
package com.velvinor.partner.shop_inventory

internal class AddProductsTooltipShownListener(
    private val fragment: ManageInventoryFragment
) : (Boolean) -> Unit {

    override fun invoke(codeBlock: Boolean) {
        if (codeBlock) {
            fragment.viewModel.setAddProductsTooltipShown()
        }
    }

}
