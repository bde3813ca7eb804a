/*
 * Sets a variant's price, branching on whether the repository holds a draft for it. With a draft,
 * a positive price adds the variant to inventory using the draft's stock flag. Without a draft, a
 * positive price updates the inventory entry, while zero or less deletes that entry.
 */
package com.velvinor.partner.domain.dukaan.usecase

import com.velvinor.partner.domain.Success
import com.velvinor.partner.domain.dukaan.InventoryProductVariant
import com.velvinor.partner.domain.dukaan.PartnerDukanRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateInventoryProductVariantPriceUseCase(
    private val repository: PartnerDukanRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default
) {
    suspend operator fun invoke(
        variant: InventoryProductVariant, price: Double
    ) = withContext(dispatcher) {
        val variantId = variant.variantId
        val inventoryVariantDraft = repository.getInventoryVariantDraft(variantId)
        if (inventoryVariantDraft != null) {
            return@withContext if (price > 0) {
                repository.addInventoryVariant(
                    vendorVariant = variant.variant,
                    price = price,
                    inStock = inventoryVariantDraft.inStock,
                )
            } else {
                // A price of zero or less on a drafted variant changes nothing and reports
                // success.
                Success(Unit)
            }
        }

        if (price > 0) {
            return@withContext repository.updateInventoryVariant(
                inventoryVariant = variant,
                price = price,
                inStock = variant.inStock
            )
        }
        // A removed variant is kept as a draft with a zero price
        val result = repository.deleteInventoryVariant(variant)
        // The zero-priced draft is written only after a successful delete; a failed result is
        // returned with no draft added.
        if (result is Success) {
            repository.addInventoryVariantDraft(variant.variant, 0.0, variant.inStock)
        }
        return@withContext result
    }
}
