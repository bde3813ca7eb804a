/*
 * Fetches the closing balance and reports progress and outcome to the supplied collector: Loading
 * first, then exactly one result from a single API call made with the stored business id. The HTTP
 * status picks the result: 200 maps the body to Success, 401 and 403 give FORBIDDEN, and any other
 * code gives FATAL. An IOException gives RETRY. Cancellation emits nothing further.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.repositories.mapper.ClosingBalanceResponseMapper
import com.velvinor.partner.domain.ClosingBalance
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.domain.businessId
import java.io.IOException
import java.net.HttpURLConnection
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import timber.log.Timber

/**
 *   Flow implementation for getting closing balance amount
 */
suspend fun PaymentRepositoryImpl.getClosingBalanceFlow(collector: FlowCollector<Resource<ClosingBalance>>) = with(collector) {
    emit(Loading())

    try {
        // first() takes the current business id from the settings flow, suspending until one is
        // available.
        val response = partnerApiService.getClosingBalance(appSettings.businessId.first())

        emit(
            when (response.code()) {
                // A null body makes the !! throw, which lands in the generic catch below and
                // yields FATAL instead of Success.
                HttpURLConnection.HTTP_OK -> Success(
                    ClosingBalanceResponseMapper.map(response.body()!!)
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
        // Network-level failures, such as timeouts or lost connections, map to RETRY rather than
        // FATAL.
        emit(Failure(FailureType.RETRY))
    } catch (e: CancellationException) {
        // Ignore.
    } catch (e: Exception) {
        // Any other exception, such as a mapper error or a null body, is logged wrapped in
        // MappingException before FATAL is emitted.
        Timber.e(MappingException(e.message))

        emit(Failure(FailureType.FATAL))
    }
}
