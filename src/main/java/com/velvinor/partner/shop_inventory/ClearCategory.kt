/*
 * Drops the current category, cancels any running product load and puts the list back into
 * Loading.
 */
package com.velvinor.partner.shop_inventory

import com.velvinor.partner.domain.Loading

class ClearCategory(
    private val viewModel: ProductListViewModel
) {
    suspend operator fun invoke() {
        viewModel.category = null
        viewModel.loadProductsJob?.cancel()
        viewModel.productListStateFlow.emit(Loading())
    }
}
