/*
 * Removes the given variants from the selection map. Only if at least one of them was selected
 * does it refresh that product's row and emit the new selection.
 */
package com.velvinor.partner.shop_inventory

import com.velvinor.partner.domain.Success
import com.velvinor.partner.domain.dukaan.DukaanProductVariant
import com.velvinor.partner.shop_inventory.model.ProductListProductItem

internal suspend fun ProductListViewModel.removeSelectedVariants(
    variants: List<DukaanProductVariant>,
    productId: String
) {
    // Does nothing unless the product list has loaded successfully.
    val productListHolder = productListStateFlow.value as? Success ?: return
    // Works on a copy, so the flow's current map is left unchanged and a new map instance is
    // emitted.
    val selectedProducts = HashMap(selectedProductsStateFlow.value)
    var entryRemoved = false
    for (variant in variants) {
        if (selectedProducts.containsKey(variant)) {
            selectedProducts.remove(variant)
            entryRemoved = true
        }
    }
    // If no variant was selected, nothing is refreshed or emitted.
    if (entryRemoved) {
        // Only product rows are passed on, and other kinds of list items are skipped.
        val productList = ArrayList<ProductListProductItem>()
        for (listItem in productListHolder.data) {
            if (listItem is ProductListProductItem) {
                productList.add(listItem)
            }
        }
        updateVariantInList(productId, selectedProducts, productList)
        selectedProductsStateFlow.emit(selectedProducts)
    }
}
