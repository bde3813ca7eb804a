/*
 * Adds one product variant through the repository on the given dispatcher, choosing a live
 * inventory entry when the price is positive and a draft otherwise; related items are updated on
 * both paths.
 */
package com.velvinor.partner.domain.dukaan.usecase

import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.domain.dukaan.DukaanProductVariant
import com.velvinor.partner.domain.dukaan.PartnerDukanRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddInventoryProductVariantUseCase(
    private val repository: PartnerDukanRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default,
) {

    suspend operator fun invoke(
        variant: DukaanProductVariant,
        price: Double,
    ): Resource<*> {
        return withContext(dispatcher) {
            // Zero, negative or NaN prices fail this check; a price of -5.0, say, is stored as a
            // 0.0 draft and reported as Success(Unit).
            if (price > 0.0) {
                repository.addInventoryVariant(variant, price, shouldUpdateRelatedItems = true)
            } else {
                repository.addInventoryVariantDraft(variant, 0.0, shouldUpdateRelatedItems = true)
                Success(Unit)
            }
        }
    }
}
