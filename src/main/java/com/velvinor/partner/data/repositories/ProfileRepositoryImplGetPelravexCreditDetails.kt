/*
 * Emits Loading, then exactly one result for the current user's credit details fetched from the
 * partner API. HTTP 200 gives Success with the mapped body, 401 or 403 gives FORBIDDEN, and any
 * other status gives FATAL. Nothing is cached, so the flow completes after that single emission.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.repositories.mapper.PelravexCreditDetailsMapper
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.PelraVexCreditDetails
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import kotlinx.coroutines.flow.flow
import timber.log.Timber
import java.io.IOException
import java.net.HttpURLConnection
import java.util.concurrent.CancellationException

internal fun ProfileRepositoryImpl.pelravexCreditDetailsFlow() = flow<Resource<PelraVexCreditDetails>> {
    emit(Loading())
    try {
        // Resolving the user id inside the try turns its failures into a Failure emission too.
        val userId = getUserId()
        val response = partnerApiService.getPelraVexCreditDetails(userId)
        val creditDetails = when (response.code()) {
            HttpURLConnection.HTTP_OK -> Success(
                // the mapper switches to Dispatchers.Default itself
                PelravexCreditDetailsMapper.map(response.body()!!)
            )

            HttpURLConnection.HTTP_UNAUTHORIZED, HttpURLConnection.HTTP_FORBIDDEN -> {
                Timber.w("Access unauthorized or forbidden with status code ${response.code()}.")

                Failure(FailureType.FORBIDDEN)
            }

            else -> {
                Timber.w("Error with status code ${response.code()}.")

                Failure(FailureType.FATAL)
            }
        }
        // Each branch only yields a value, so a single emit covers all status codes.
        emit(creditDetails)
    } catch (exception: IOException) {
        emit(Failure(FailureType.RETRY))
    } catch (exception: CancellationException) {
        // no emission after cancellation
    } catch (exception: Exception) {
        // Any other exception, including one raised by the mapper, is logged wrapped in
        // MappingException and reported as FATAL.
        Timber.e(MappingException(exception.message))
        emit(Failure(FailureType.FATAL))
    }
}
