/*
 * Fetches the variants of one product from the repository, running the call on the injected
 * dispatcher, which defaults to Dispatchers.Default.
 */
package com.velvinor.partner.domain.dukaan.usecase

import com.velvinor.partner.domain.dukaan.PartnerDukanRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetSingleDukaanProductVariantsUseCase(
    private val repository: PartnerDukanRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default
) {

    /**
     * Returns whatever the repository returns, unchanged.
     */
    suspend operator fun invoke(productId: String) = withContext(dispatcher) {
        repository.getDukaanProductVariants(productId)
    }
}
