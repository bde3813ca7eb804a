/*
 * Merges a batch of variant quantities into the view model's selected-products map and publishes
 * it, but only while the product list is in a Success state. Each variant whose count differs from
 * the stored one is overwritten. If anything changed, the items for productId are refreshed before
 * the new map is emitted.
 */
package com.velvinor.partner.shop_inventory

import com.velvinor.partner.domain.Success
import com.velvinor.partner.domain.dukaan.DukaanProductVariant
import com.velvinor.partner.shop_inventory.model.ProductListProductItem

class AddSelectedVariants(
    private val viewModel: ProductListViewModel,
    private val variants: List<Pair<DukaanProductVariant, Double>>,
    private val productId: String
) {
    suspend operator fun invoke() {
        val currentProductList = viewModel.productListStateFlow.value
        if (currentProductList is Success) {
            // Works on a copy, so the flow's current map is replaced only by the emit below.
            val currentSelected = HashMap(viewModel.selectedProductsStateFlow.value)
            var anySelected = false
            variants.forEach { (currentVariant, updateVariantCount) ->
                val currentCount = currentSelected[currentVariant]
                // A variant already stored at 2.0 and updated to 2.0 leaves anySelected false, so
                // nothing is refreshed or emitted.
                if (currentCount == null || currentCount != updateVariantCount) {
                    currentSelected[currentVariant] = updateVariantCount
                    anySelected = true
                }
            }
            if (anySelected) {
                viewModel.updateVariantInList(
                    productId,
                    currentSelected,
                    currentProductList.data.filterIsInstance<ProductListProductItem>()
                )
                viewModel.selectedProductsStateFlow.emit(currentSelected)
            }
        }
    }
}
