/*
 * Fetches a notification request count for the stored business id and emits it as a Resource:
 * Loading first, then Success with the count, or a Failure classed by status code or exception
 * type, following the same pattern as the closing-balance emitter.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.api.model.NotificationRequestResponse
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

internal suspend fun OrderRepositoryImpl.emitNotificationCountItem(
    collector: FlowCollector<Resource<Int>>
) {
    collector.emit(Loading())
    try {
        val businessId = appSettings.businessId.first()
        // Passed unchanged as the type argument, with true as the third argument.
        val type = "(status,review)"
        val response = partnerApiService.getNotificationCountRequest(businessId, type, true)
        if (response.code() == 200) {
            val data: NotificationRequestResponse = response.body()!!
            // Reads only the first request's count; an empty requests list throws, and the generic
            // catch turns that into FATAL.
            collector.emit(Success(data.data.requests[0].count))
        } else if (response.code() == 401 || response.code() == 403) {
            Timber.w("Access unauthorized or forbidden with status code ${response.code()}.")
            collector.emit(Failure(FailureType.FORBIDDEN))
        } else {
            Timber.w("Error with status code ${response.code()}.")
            collector.emit(Failure(FailureType.FATAL))
        }
    } catch (exp: IOException) {
        // Network-level I/O failures are marked RETRY rather than FATAL.
        collector.emit(Failure(FailureType.RETRY))
    } catch (exp: CancellationException) {
        // silent cancellation
    } catch (exp: Exception) {
        Timber.e(MappingException(exp.message))
        collector.emit(Failure(FailureType.FATAL))
    }
}
