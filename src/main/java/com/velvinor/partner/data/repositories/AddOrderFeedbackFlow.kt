/*
 * Submits a rating and free-text feedback for a whole order as a cold flow. It emits Loading
 * first, then sends the built request with the business id and order id. Exactly one result
 * follows, chosen by HTTP status or by the exception caught.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.repositories.creator.OrderFeedbackRequestCreator
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import java.io.IOException
import java.net.HttpURLConnection.HTTP_FORBIDDEN
import java.net.HttpURLConnection.HTTP_UNAUTHORIZED
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber

@Suppress("SpreadOperator", "TooGenericExceptionCaught")
internal fun OrderRepositoryImpl.addOrderFeedbackFlow(
    orderId: Int,
    rating: Int,
    feedback: String
): Flow<Resource<Boolean>> = flow {
    emit(Loading())
    try {
        val requestData =
            OrderFeedbackRequestCreator.create(rating, feedback)
        val response = partnerApiService.addOrderFeedback(
            getBusinessId(),
            orderId,
            requestData
        )

        when (response.code()) {
            // A 200 still needs the body's code to be 0 for Success(true); any other code gives
            // Success(false). A null body throws and is reported as FATAL by the last catch.
            200 -> emit(Success(response.body()!!.code == 0))
            // These constants are 401 and 403, which map to FORBIDDEN instead of the FATAL used
            // for every other non-200 status.
            HTTP_UNAUTHORIZED, HTTP_FORBIDDEN -> {
                Timber.w("Access unauthorized or forbidden with status code ${response.code()}.")
                emit(Failure(failureType = FailureType.FORBIDDEN))
            }
            else -> {
                Timber.w("Error with status code ${response.code()}.")
                emit(Failure(failureType = FailureType.FATAL))
            }
        }
    } catch (ioException: IOException) {
        // Connection or read errors emit RETRY. They are caught ahead of the general handler,
        // which would otherwise report them as FATAL.
        emit(Failure(failureType = FailureType.RETRY))
    } catch (cancellationException: CancellationException) {
    } catch (e: Exception) {
        Timber.e(MappingException(e.message))
        emit(Failure(failureType = FailureType.FATAL))
    }
}
