/*
 * Deletes a variant by first looking up a draft with the same variant id. Without a draft the live
 * inventory entry is deleted and the repository's result is returned; with one, only the draft is
 * deleted and Success(Unit) is returned.
 */
package com.velvinor.partner.domain.dukaan.usecase

import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.domain.dukaan.InventoryProductVariant
import com.velvinor.partner.domain.dukaan.PartnerDukanRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteInventoryProductVariantUseCase(
    private val repository: PartnerDukanRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default,
) {

    suspend operator fun invoke(variant: InventoryProductVariant): Resource<*> {
        return withContext(dispatcher) {
            val variantDraft = repository.getInventoryVariantDraft(variant.variantId)
            // A variant that has a draft never reaches deleteInventoryVariant through this method.
            if (variantDraft == null) {
                repository.deleteInventoryVariant(variant)
            } else {
                repository.deleteInventoryVariantDraft(variant)
                Success(Unit)
            }
        }
    }
}
