package com.velvinor.partner.shop_inventory

import com.velvinor.partner.domain.dukaan.DukaanProductCategory

/**
 * Returns getDukaanProducts' result for loadCategory without touching viewModel state.
 */
class LoadProductsDukaanProductsAsync(
    private val viewModel: ProductListViewModel,
    private val loadCategory: DukaanProductCategory
) {
    // The use case switches to its own dispatcher internally.
    suspend operator fun invoke() =
        viewModel.getDukaanProducts(loadCategory)
}
