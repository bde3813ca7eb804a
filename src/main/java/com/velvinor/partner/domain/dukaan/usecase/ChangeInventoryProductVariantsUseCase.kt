/*
 * Applies a batch of variant changes on the given dispatcher by sending each change to the price,
 * stock or delete use case according to its type. Changes run one after another, and the returned
 * map pairs each change with the Resource its use case gave.
 */
package com.velvinor.partner.domain.dukaan.usecase

import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.dukaan.Delete
import com.velvinor.partner.domain.dukaan.InventoryProductVariantChange
import com.velvinor.partner.domain.dukaan.PriceUpdate
import com.velvinor.partner.domain.dukaan.StockUpdate
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChangeInventoryProductVariantsUseCase(
    private val updateVariantPrice: UpdateInventoryProductVariantPriceUseCase,
    private val updateVariantStock: UpdateInventoryProductVariantStockUseCase,
    private val deleteVariant: DeleteInventoryProductVariantUseCase,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default,
) {


    suspend operator fun invoke(
        changes: List<InventoryProductVariantChange>
    ): Map<InventoryProductVariantChange, Resource<*>> {
        return withContext(dispatcher) {
            // mutableMapOf keeps insertion order and sortedBy is stable, so the results list
            // updates in their original order and then deletes.
            val changedInventoryItems = mutableMapOf<InventoryProductVariantChange, Resource<*>>()
            // deletes are processed after all price and stock updates.
            changes.sortedBy { it is Delete }.forEach { change ->
                val changeResult = when (change) {
                    is PriceUpdate -> updateVariantPrice(change.variant, change.price)
                    is StockUpdate -> updateVariantStock(change.variant, change.inStock)
                    is Delete -> deleteVariant(change.variant)
                }
                // Changes that compare equal share one key, so both run but only the later result
                // is kept.
                changedInventoryItems[change] = changeResult
            }
            changedInventoryItems
        }
    }
}
