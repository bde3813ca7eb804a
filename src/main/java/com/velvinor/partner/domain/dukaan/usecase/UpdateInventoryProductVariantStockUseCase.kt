/*
 * Sets a variant's in-stock flag, writing to the inventory entry when no draft exists and to the
 * draft otherwise.
 */
package com.velvinor.partner.domain.dukaan.usecase

import com.velvinor.partner.domain.Success
import com.velvinor.partner.domain.dukaan.InventoryProductVariant
import com.velvinor.partner.domain.dukaan.PartnerDukanRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateInventoryProductVariantStockUseCase(
    private val repository: PartnerDukanRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default
) {

    suspend operator fun invoke(
        variant: InventoryProductVariant,
        newStockValue: Boolean
    ) = withContext(dispatcher) {
        val inventoryVariantDraft = repository.getInventoryVariantDraft(variant.variantId)

        if (inventoryVariantDraft == null) {
            // Passes the variant's current price so only the stock flag changes; the repository's
            // result is returned.
            repository.updateInventoryVariant(
                variant,
                variant.price,
                newStockValue
            )
        } else {
            // Uses the draft's stored price, not the variant's, so the draft price is kept.
            repository.updateInventoryVariantDraft(
                variant,
                inventoryVariantDraft.price,
                newStockValue
            )
            // The draft update's return value is not checked; this branch reports success.
            Success(Unit)
        }
    }
}
