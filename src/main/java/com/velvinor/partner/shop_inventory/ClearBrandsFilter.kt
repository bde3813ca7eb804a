/*
 * Resets the brand filter by unchecking every brand in originBrands and rebuilding the product
 * list from the unfiltered dukaanProducts with the current selection.
 */
package com.velvinor.partner.shop_inventory

import com.velvinor.partner.domain.dukaan.DukaanProductCategory

class ClearBrandsFilter(
    private val viewModel: ProductListViewModel,
    private val category: DukaanProductCategory
) {
    suspend operator fun invoke() {
        val currentChecked: Map<String, Boolean> = viewModel.brandsStateFlow.value?.second
            ?.filter { it.value }
            ?: mapOf()

        // Does nothing when no brand is checked, or when the checked set equals originBrands.
        if (currentChecked.isNotEmpty() && currentChecked.keys != viewModel.originBrands) {
            val updatedBrands = viewModel.originBrands.associateWith { false }
            val updatedProductList = viewModel.mapProductItems(
                viewModel.dukaanProducts, viewModel.selectedProductsStateFlow.value
            )
            viewModel.updateProductList(category, updatedBrands, updatedProductList)
        }
    }
}
