/*
 * Moves from the category list to the add-products success screen, using the fragment's injected
 * navigation and its NavController.
 */
package com.velvinor.partner.shop_inventory

import androidx.navigation.fragment.findNavController

internal class NavigateToSuccessAddProductsAction(
        private val fragment: SelectProductCategoryFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.navigation.navigateFromCategoryListToSuccessAddProducts(fragment.findNavController())
    }
}
