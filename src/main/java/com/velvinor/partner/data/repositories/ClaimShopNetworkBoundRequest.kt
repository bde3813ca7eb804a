/*
 * Runs the shop-claim request as the body of a flow. It emits Loading first and then a result:
 * Success on 200, FORBIDDEN on 401 or 403, RETRY on I/O errors and FATAL on anything else. Nothing
 * further is emitted if the flow is cancelled.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.domain.businessId
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import timber.log.Timber

internal class ClaimShopNetworkBoundRequest(
    private val shopRepository: ShopRepositoryImpl
) {
    /**
     * This is an extension on the collector so it can serve as a flow builder body. The business
     * id is taken from the first value of the settings flow before the request is sent.
     */
    suspend fun FlowCollector<Resource<Unit>>.collect() {
        emit(Loading())

        try {
            val businessId = shopRepository.appSettings.businessId.first()
            val response = shopRepository.partnerApiService.requestClaimShop(businessId)

            val resource = when (response.code()) {
                200 -> {
                    // A 200 response without a body throws IllegalStateException here, and the
                    // generic catch turns it into a logged FATAL failure.
                    checkNotNull(response.body())
                    Success(Unit)
                }
                401, 403 -> {
                    Timber.w("Access unauthorized or forbidden with status code ${response.code()}.")
                    Failure(FailureType.FORBIDDEN)
                }
                else -> {
                    Timber.w("Error with status code ${response.code()}.")
                    Failure(FailureType.FATAL)
                }
            }

            emit(resource)
        } catch (e: IOException) {
            // This catch must come before the generic one so that network errors map to RETRY
            // rather than FATAL.
            emit(Failure(FailureType.RETRY))
        } catch (e: CancellationException) {
            // Cancellation ends the flow without emitting anything further.
        } catch (e: Exception) {
            Timber.e(MappingException(e.message))
            emit(Failure(FailureType.FATAL))
        }
    }
}
