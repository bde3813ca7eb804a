/*
 * Replaces the view model's per-category inventory map, then reloads products for the given
 * category, so the assignment always comes before the load.
 */
package com.velvinor.partner.shop_inventory

import com.velvinor.partner.domain.dukaan.DukaanProductCategory
import com.velvinor.partner.domain.dukaan.InventoryProductVariant

class BindInventoryAndCategory(
    private val viewModel: ProductListViewModel,
    private val updateInventory: Map<DukaanProductCategory, List<InventoryProductVariant>>,
    private val category: DukaanProductCategory
) {
    operator fun invoke() {
        viewModel.currentUserInventory = updateInventory
        viewModel.loadProducts(category)
    }
}
