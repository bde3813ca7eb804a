/*
 * Fetches the cash-on-delivery payment methods for one order and reports to the supplied
 * collector: Loading first, then one result. The request uses the business id and the order id as
 * an Int. Status handling matches the closing-balance flow: 200 gives Success of the mapped body,
 * 401 and 403 give FORBIDDEN, and other codes give FATAL. IOException gives RETRY, cancellation
 * emits nothing, and any other exception is logged and gives FATAL.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.repositories.mapper.PODMethodResponseMapper
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.PODPaymentMethod
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import java.io.IOException
import java.net.HttpURLConnection
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 *   Flow implementation for getting POD payment method
 */
suspend fun PaymentRepositoryImpl.getPODPaymentMethodFlow(orderId: String, collector: FlowCollector<Resource<PODPaymentMethod>>) = with(collector) {
    emit(Loading())

    try {
        // A non-numeric orderId such as "A12" makes toInt() throw NumberFormatException, which is
        // not an IOException, so it yields FATAL after Loading was already emitted.
        val response = partnerApiService.getPaymentMethods(getBusinessId(), orderId.toInt())

        emit(
            when (response.code()) {
                // A null body fails the !! assertion and falls through to the generic catch,
                // giving FATAL.
                HttpURLConnection.HTTP_OK -> Success(
                    PODMethodResponseMapper.map(response.body()!!)
                )
                HttpURLConnection.HTTP_UNAUTHORIZED,
                HttpURLConnection.HTTP_FORBIDDEN -> {
                    Timber.w("Access unauthorized or forbidden with status code ${response.code()}.")

                    Failure(FailureType.FORBIDDEN)
                }
                else -> {
                    Timber.w("Error with status code ${response.code()}.")

                    Failure(FailureType.FATAL)
                }
            }

        )
    } catch (e: IOException) {
        // Only I/O failures are reported as retryable; HTTP error codes above never produce RETRY.
        emit(Failure(FailureType.RETRY))
    } catch (e: CancellationException) {
        // Ignore.
    } catch (e: Exception) {
        // Mapping errors, a bad order id and a missing body all end here, logged as
        // MappingException.
        Timber.e(MappingException(e.message))

        emit(Failure(FailureType.FATAL))
    }
}
