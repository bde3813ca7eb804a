/*
 * Sends a partner's accept or deny answer for one order modification and reports progress as a
 * flow of Resource values. The flow emits Loading first, then exactly one outcome, unless the
 * coroutine is cancelled. It reads the stored change ids from the local order DAO and posts them
 * with the current business id. Only on HTTP 200 does it record the accepted or denied answer in
 * the local database.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.api.model.AcceptOrDenyOrderUpdateRequest
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.domain.businessId
import java.io.IOException
import java.net.HttpURLConnection
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import timber.log.Timber

fun OrderRepositoryImpl.respondToOrderModificationFlow(
    orderId: Int,
    productId: Int,
    isAccepted: Boolean
): Flow<Resource<Unit>> = flow {
    emit(Loading())
    val outcome: Resource<Unit> = try {
        // This is the key under which the DAO holds the change ids; for example, orderId 12 and
        // productId 7 give "12_7".
        val requestId = "${orderId}_$productId"
        val changeIds = orderDao.getOrderUpdateDetailIds(requestId)

        val request = AcceptOrDenyOrderUpdateRequest(
            orderId = orderId,
            isAccepted = isAccepted,
            orderDetailIds = changeIds
        )

        // The call waits for the first value that the business id settings flow yields before the
        // request is built.
        val response = partnerApiService.acceptOrDenyOrderUpdate(
            businessId = appSettings.businessId.first(),
            orderId = orderId,
            body = request
        )
        val result: Resource<Unit> = when (response.code()) {
            HttpURLConnection.HTTP_OK -> {
                // A null body throws here, and the generic catch turns that into FATAL, so the
                // local update below is then skipped.
                response.body()!!
                // The local answer is written only after the server confirmed it, so any failed
                // call leaves the stored state untouched.
                orderDao.setIsAcceptedToOrderModification(
                    orderId = orderId,
                    modificationId = productId,
                    isAccepted = isAccepted
                )
                Success(Unit)
            }
            HttpURLConnection.HTTP_UNAUTHORIZED,
            HttpURLConnection.HTTP_FORBIDDEN  -> {
                Timber.w("Access unauthorized or forbidden with status code ${response.code()}.")
                Failure(FailureType.FORBIDDEN)
            }
            else -> {
                Timber.w("Error with status code ${response.code()}.")
                Failure(FailureType.FATAL)
            }
        }
        result
    } catch (ioException: IOException) {
        // Network and I/O errors map to RETRY rather than FATAL.
        Failure(FailureType.RETRY)
    } catch (exception: CancellationException) {
        // Not emit anything
        return@flow
    } catch (throwable: Exception) {
        // Any other exception is wrapped, logged and reported as FATAL. Cancellation is caught
        // earlier and ends the flow with no outcome after Loading.
        val failure = MappingException(throwable.message)
        Timber.e(failure)
        Failure(FailureType.FATAL)
    }
    emit(outcome)
}
