/*
 * Calls the partner API to discard a package from an order and reports progress as Resource values
 * on the given collector. It emits Loading, builds the discard request, sends it with the
 * repository's business id, then emits a Success or Failure chosen from the status code or from
 * the exception thrown.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.repositories.creator.OrderPackageDiscardRequestCreator
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.OrderPackage
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal suspend fun networkBoundRequest(
    orderRepositoryImpl: OrderRepositoryImpl,
    orderId: Int,
    packageOrderId: Int,
    orderPackage: OrderPackage,
    flowCollector: FlowCollector<Resource<Unit>>
) {
    flowCollector.emit(Loading())
    try {
        // The request body is built on Dispatchers.Default
        val orderPackageDiscardRequest =
            OrderPackageDiscardRequestCreator.create(orderPackage, packageOrderId)
        val apiResponse = orderRepositoryImpl.partnerApiService.discardOrderPackage(
            businessId = orderRepositoryImpl.getBusinessId(),
            purchaseId = orderId,
            request = orderPackageDiscardRequest
        )
        // Status 200 maps to Success, 401 or 403 to FORBIDDEN, and any other code, such as 500, to
        // FATAL.
        val result: Resource<Unit> = when (apiResponse.code()) {
            // A 200 with a null body throws here, and the generic catch reports it as FATAL.
            200 -> Success(apiResponse.body()!!)
            401, 403 -> Failure(
                FailureType.FORBIDDEN
            ).also {
                Timber.w("Access unauthorized or forbidden with status code ${apiResponse.code()}.")
            }
            else -> Failure(FailureType.FATAL).also {
                Timber.w("Error with status code ${apiResponse.code()}.")
            }
        }
        flowCollector.emit(result)
    } catch (e: IOException) {
        // Network and I/O errors become RETRY. This catch must stay ahead of the generic Exception
        // catch.
        flowCollector.emit(Failure(FailureType.RETRY))
    } catch (e: CancellationException) {
        // Cancellation ends the request without emitting a result
        throw e
    } catch (e: Exception) {
        // Cancellation is rethrown by the earlier catch, so it never reaches this point and is
        // never reported as FATAL.
        Timber.e(MappingException(e.message))
        flowCollector.emit(Failure(FailureType.FATAL))
    }
}
