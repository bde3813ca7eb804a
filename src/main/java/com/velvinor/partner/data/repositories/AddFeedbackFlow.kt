/*
 * Posts cancellation feedback for one order item as a cold flow. It emits Loading, builds the body
 * from sub-reason, reason and feedback, and sends it with the business id. It then emits one
 * outcome: 200 gives Success, 401/403 FORBIDDEN, other statuses FATAL.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.repositories.creator.FeedbackRequestCreator
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber

@Suppress("SpreadOperator", "ComplexMethod")
internal fun OrderRepositoryImpl.addFeedbackFlow(orderId: Int, itemId: Int, reason: String, feedback: String, subReason: String): Flow<Resource<Boolean>> = flow {
    emit(Loading())

    try {
        val requestData = FeedbackRequestCreator.create(subReason, reason, feedback)
        val response = partnerApiService.addPartnerCancellationFeedback(
            getBusinessId(),
            orderId,
            itemId,
            requestData
        )
        when (response.code()) {
            // The result is true only when the body's code is 0, so a 200 carrying code 1 emits
            // Success(false). A null body throws and ends in the generic catch as FATAL.
            200 -> emit(Success(response.body()!!.code == 0))
            401, 403 -> {
                Timber.w("Access unauthorized or forbidden with status code ${response.code()}.")
                emit(Failure(failureType = FailureType.FORBIDDEN))
            }
            else -> {
                Timber.w("Error with status code ${response.code()}.")
                emit(Failure(failureType = FailureType.FATAL))
            }
        }
    } catch (ioException: IOException) {
        // IOException is caught before Exception, so network errors become retryable rather than
        // FATAL.
        emit(Failure(failureType = FailureType.RETRY))
    } catch (cancellationException: CancellationException) {
    } catch (e: Exception) {
        Timber.e(MappingException(e.message))
        emit(Failure(failureType = FailureType.FATAL))
    }
}
