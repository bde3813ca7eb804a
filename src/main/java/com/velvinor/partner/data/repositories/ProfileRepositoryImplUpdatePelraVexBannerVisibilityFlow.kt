/*
 * Sends the banner visibility status for the id from getUserId() and reports progress as a cold
 * flow: Loading, then one Success or Failure, unless collection is cancelled. Status 401 or 403
 * becomes FORBIDDEN and other non-200 codes become FATAL.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.repositories.creator.PelraVexBannerStatusRequestCreator
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.PelravexBannerStatus
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber

internal fun ProfileRepositoryImpl.updatePelraVexBannerVisibilityFlow(status: PelravexBannerStatus): Flow<Resource<Unit>> =
    flow {
        val failureType = FailureType.FATAL
        emit(Loading())
        try {
            val request = PelraVexBannerStatusRequestCreator.create(status)
            val response = partnerApiService.updateBannerVisibility(getUserId(), request)
            when (response.code()) {
                200 -> {
                    // On a 200 the body must be present: a null body throws here, so the generic
                    // catch emits FATAL instead of Success.
                    response.body()!!
                    emit(Success(Unit))
                }
                401, 403 -> {
                    Timber.w("Access unauthorized or forbidden with status code ${response.code()}.")
                    emit(Failure(FailureType.FORBIDDEN))
                }

                else -> {
                    // Other 2xx codes, such as 204, also land here and are reported as FATAL.
                    Timber.w("Error with status code ${response.code()}.")
                    emit(Failure(failureType))
                }
            }
        } catch (e: IOException) {
            // Network I/O errors map to RETRY, so the caller can try again.
            emit(Failure(FailureType.RETRY))
        } catch (e: CancellationException) {
            // Cancellation ends the flow without emitting a result.
        } catch (exception: Exception) {
            // Unexpected exceptions, including the null-body case, are logged with only their
            // message and reported as FATAL.
            val mapped = MappingException(exception.message)
            Timber.e(mapped)
            emit(Failure(failureType))
        }
    }
