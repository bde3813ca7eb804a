/*
 * Reloads the view model's product list for the chosen category by delegating to loadProducts.
 */
package com.velvinor.partner.shop_inventory

import com.velvinor.partner.domain.dukaan.DukaanProductCategory

class ChangeCategory(
    private val viewModel: ProductListViewModel,
    private val category: DukaanProductCategory
) {
    operator fun invoke() {
        viewModel.loadProducts(category)
    }
}
