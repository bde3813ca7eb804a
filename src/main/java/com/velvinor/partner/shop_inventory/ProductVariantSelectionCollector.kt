/*
 * Builds the variant picker state for one product once the product list reports a result. On
 * Success it fetches that product's variants, drops those already in the user's inventory, sorts
 * the rest by quantity and pairs them with the current selections. It then publishes either that
 * holder or a failure to selectProductVariantsStateFlow on the view model. Any emission other than
 * Loading cancels the given scope, so the collector acts on at most one final result.
 */
package com.velvinor.partner.shop_inventory

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.domain.dukaan.DukaanProductVariant
import com.velvinor.partner.shop_inventory.model.ProductListItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector

private class ProductVariantSelectionCollector(
    private val model: ProductListViewModel,
    private val productId: String,
    private val scope: CoroutineScope
) : FlowCollector<Resource<List<ProductListItem>>> {
    override suspend fun emit(resource: Resource<List<ProductListItem>>) {
        when (resource) {
            is Success -> {
                // A missing inventory is reported as FATAL, because owned variants cannot be
                // excluded without it.
                val userInventory = model.currentUserInventory
                if (userInventory == null) {
                    model.selectProductVariantsStateFlow.emit(Failure(FailureType.FATAL))
                } else {
                    // The use case result is used directly, so only Success or Failure is expected
                    // here, and Loading throws.
                    when (val variantResource = model.getProductVariantsUseCase(productId)) {
                        is Loading -> error("Loading not expected here.")
                        is Failure -> model.selectProductVariantsStateFlow.emit(variantResource)
                        is Success -> {
                            val allVariants = variantResource.data
                            // first() throws if the variant list is empty; the product name comes
                            // from the first variant.
                            val productName = allVariants.first().name
                            // Collects ids of this product's variants already held in any of the
                            // inventory map's lists.
                            val existingVariantIds =
                                userInventory.values.flatten()
                                    .filter { it.productId == productId }
                                    .map { it.variant.variantId }
                            // Example: with variants A (qty 5), B (qty 2) and C (qty 9), and A
                            // already owned, the list becomes [B, C].
                            val variantList = allVariants
                                .filterNot { existingVariantIds.contains(it.variantId) }
                                .sortedBy { it.quantity }
                            // Keeps only this product's selections and re-keys them by variant id;
                            // selections for other products are dropped.
                            val selectedVariants =
                                model.selectedProductsStateFlow.value
                                    .filter { it.key.productId == productId }
                                    .mapKeys { it.key.variantId }
                            model.selectProductVariantsStateFlow.emit(
                                Success(
                                    SelectProductVariantsHolder(
                                        productId = productId,
                                        productName = productName,
                                        variants = variantList,
                                        selectedVariants = selectedVariants
                                    )
                                )
                            )
                        }
                    }
                }
            }
            else -> Unit
        }
        // Success and Failure both end collection by cancelling the scope, while Loading keeps
        // waiting. A failed list load publishes nothing to the picker, but it still cancels.
        if (resource !is Loading) {
            scope.cancel()
        }
    }
}
