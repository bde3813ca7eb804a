/*
 * Runs the repository's retailer-data fetch, passing forceFetch through unchanged, on the given
 * dispatcher (Dispatchers.Default unless another is passed) and returns its result.
 */
package com.velvinor.partner.domain.shop.usecase

import com.velvinor.partner.domain.dukaan.PartnerDukanRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetPartnerDukanRetailerDataUseCase(
    val repository: PartnerDukanRepository,
    val dispatcher: CoroutineDispatcher = Dispatchers.Default,
) {

    suspend fun invoke(forceFetch: Boolean) = withContext(dispatcher) {
        repository.getPartnerDukanRetailerDataSuspend(forceFetch)
    }
}
