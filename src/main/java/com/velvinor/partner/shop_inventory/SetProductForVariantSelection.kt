/*
 * Opens the variant picker for a product row that is already loaded. It publishes the row's stored
 * variants and selections as they are, without the fetching, inventory filtering or sorting that
 * ProductVariantSelectionCollector performs.
 */
package com.velvinor.partner.shop_inventory

import com.velvinor.partner.domain.Success
import com.velvinor.partner.shop_inventory.model.ProductListProductItem

internal suspend fun ProductListViewModel.setProductForVariantSelection(productItem: ProductListProductItem) {
    selectProductVariantsStateFlow.emit(
        Success(
            SelectProductVariantsHolder(
                productItem.productId,
                productItem.name,
                productItem.variants,
                productItem.selectedVariants
            )
        )
    )
}
