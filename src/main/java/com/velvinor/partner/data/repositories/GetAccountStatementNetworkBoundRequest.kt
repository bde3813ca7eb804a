/*
 * Fetches an account statement for a date range and type and streams the outcome as Resource
 * values: Loading first, then a Success holding the statement's HTML text or a Failure. The
 * business id is the first value of the app settings flow, so the call waits until that flow
 * emits.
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

internal suspend fun networkBoundRequest(
    orderRepositoryImpl: OrderRepositoryImpl,
    fromDate: String,
    toDate: String,
    type: String,
    flowCollector: FlowCollector<Resource<String>>
) {
    flowCollector.emit(Loading())
    try {
        val apiResponse = orderRepositoryImpl.partnerApiService.getAccountStatement(
            businessId = orderRepositoryImpl.appSettings.businessId.first(),
            fromDate = fromDate,
            toDate = toDate,
            type = type
        )
        val result: Resource<String> = when (apiResponse.code()) {
            // A 200 whose data has no HTML yields Success with an empty string. A null body throws
            // and is reported as FATAL.
            200 -> Success(apiResponse.body()!!.data.htmlString ?: "")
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
        // I/O errors map to RETRY rather than FATAL because this catch comes before the generic
        // one.
        flowCollector.emit(Failure(FailureType.RETRY))
    } catch (e: CancellationException) {
        // Cancellation ends the request without emitting a result
    } catch (e: Exception) {
        // Any other exception is logged wrapped in MappingException with the original message.
        Timber.e(MappingException(e.message))
        flowCollector.emit(Failure(FailureType.FATAL))
    }
}
