/*
 * Emits a loading state, then one result for the Pelravex banner status request. A 200 gives the
 * mapped banner data, 401 or 403 gives FORBIDDEN, an I/O error gives RETRY, and any other code or
 * exception gives FATAL. Unlike the address stream, it reads no cache.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.repositories.mapper.PelravexBannerMapper
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.PelravexBannerStatus
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import kotlinx.coroutines.flow.flow
import timber.log.Timber
import java.io.IOException
import java.net.HttpURLConnection
import java.util.concurrent.CancellationException

internal fun ProfileRepositoryImpl.pelraVexBannerStatusFlow() = flow<Resource<PelravexBannerStatus>> {
    emit(Loading())
    try {
        val response = partnerApiService.getPelravexBannerStatus(
            getUserId()
        )

        if (response.code() == HttpURLConnection.HTTP_OK) {
            // A 200 with no body throws here, and the generic catch turns that into a logged
            // FATAL.
            val body = response.body()!!
            emit(Success(
                PelravexBannerMapper.map(body.pelravexData)
            ))
        } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED
            || response.code() == HttpURLConnection.HTTP_FORBIDDEN
        ) {
            Timber.w("Access unauthorized or forbidden with status code ${response.code()}.")
            emit(Failure(FailureType.FORBIDDEN))
        } else {
            Timber.w("Error with status code ${response.code()}.")
            emit(Failure(FailureType.FATAL))
        }

    } catch (io: IOException) {
        // Network failures are reported as retryable rather than fatal.
        emit(Failure(FailureType.RETRY))
    } catch (cancelled: CancellationException) {
        // do not emit anything on cancellation
    } catch (e: Exception) {
        // Any other error, including a failure in the mapper, is logged wrapped in
        // MappingException with only its message.
        Timber.e(MappingException(e.message))
        emit(Failure(FailureType.FATAL))
    }
}
