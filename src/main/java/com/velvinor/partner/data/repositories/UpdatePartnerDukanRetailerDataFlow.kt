/*
 * Sends a retailer-data update for the current business and reports progress on the given
 * collector as Resource values. It emits Loading first, then builds the request through
 * PartnerDukanRequestCreator, reads the business id once and calls partnerAPIService. The HTTP
 * status picks the single result: 200 gives Success with the body's code, 401 or 403 give
 * FORBIDDEN, and any other status gives FATAL. I/O errors map to RETRY and other exceptions to
 * FATAL.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.repositories.creator.PartnerDukanRequestCreator
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.domain.businessId
import com.velvinor.partner.domain.dukaan.PartnerDukanRequest
import java.io.IOException
import java.net.HttpURLConnection.HTTP_FORBIDDEN
import java.net.HttpURLConnection.HTTP_OK
import java.net.HttpURLConnection.HTTP_UNAUTHORIZED
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import timber.log.Timber

internal suspend fun PartnerDukanRepositoryImpl.updatePartnerDukanRetailerDataFlow(
    collector: FlowCollector<Resource<Int>>,
    partnerDukanRequest: PartnerDukanRequest,
) {
    val failureType = FailureType.FATAL

    collector.emit(Loading())

    try {
        val request = PartnerDukanRequestCreator.createPartnerDukanRequest(partnerDukanRequest)

        // first() reads the current value and stops collecting, so the id is fixed for this one
        // call.
        val businessId = appSettings.businessId.first()
        val response =
            partnerAPIService.updatePartnerDukanRetailerData(businessId, request)
        collector.emit(
            when (response.code()) {
                // A null body throws here, and the generic catch below reports it as FATAL.
                HTTP_OK -> Success(response.body()!!.code)
                HTTP_UNAUTHORIZED, HTTP_FORBIDDEN -> {
                    Timber.w("Access unauthorized or forbidden with status code ${response.code()}.")
                    Failure(FailureType.FORBIDDEN)
                }
                else -> {
                    Timber.w("Error with status code ${response.code()}.")
                    Failure(failureType)
                }
            }
        )
    } catch (e: IOException) {
        // I/O errors are network-level, so the caller is told the update can be retried.
        collector.emit(Failure(FailureType.RETRY))
    } catch (e: CancellationException) {
        // no emission
    } catch (e: Exception) {
        // The exception's message is wrapped before logging.
        Timber.e(MappingException(e.message))
        collector.emit(Failure(failureType))
    }
}
