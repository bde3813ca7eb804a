/*
 * Fetches the current dealer's token details from the partner API and reports the outcome to a
 * flow collector as resource states. Loading goes out first, then at most one Success or Failure,
 * chosen by HTTP status or by the exception thrown.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.repositories.mapper.PelraVexTokenResponseMapper
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.PelraVexDetails
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import java.io.IOException
import java.net.HttpURLConnection
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class PelravexTokenNetworkBoundRequest(
    private val impl: ProfileRepositoryImpl,
) {
    suspend operator fun FlowCollector<Resource<PelraVexDetails>>.invoke() {
        emit(Loading())
        try {
            val dealerId = impl.getUserId()
            val response = impl.partnerApiService.getPelravexToken(dealerId)
            // 401 and 403 map to FORBIDDEN, and every other non-200 code maps to FATAL; for
            // example, a 500 logs a warning and emits FATAL.
            when (response.raw().code) {
                HttpURLConnection.HTTP_OK -> {
                    // A 200 with a null body throws IllegalStateException here, which the generic
                    // catch below turns into a logged FATAL failure.
                    val responseBody = checkNotNull(response.body())
                    impl.savePelraVexDetails(responseBody.pelraVexData)
                    val model = PelraVexTokenResponseMapper.map(impl.getUserId(), responseBody.pelraVexData)
                    emit(Success(model))
                }

                HttpURLConnection.HTTP_UNAUTHORIZED,
                HttpURLConnection.HTTP_FORBIDDEN -> {
                    Timber.w("Access unauthorized or forbidden with status code ${response.raw().code}.")
                    emit(Failure(FailureType.FORBIDDEN))
                }

                else -> {
                    Timber.w("Error with status code ${response.raw().code}.")
                    emit(Failure(FailureType.FATAL))
                }
            }
        } catch (ex: CancellationException) {
            // Cancel silently

        } catch (ex: IOException) {
            // Network I/O errors are reported as retryable, while cancellation, caught just above,
            // emits nothing after Loading.
            emit(Failure(FailureType.RETRY))

        } catch (ex: Exception) {
            Timber.e(MappingException(ex.message))
            emit(Failure(FailureType.FATAL))
        }
    }
}
