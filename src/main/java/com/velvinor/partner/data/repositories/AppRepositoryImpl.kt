/*
 * Wraps the partner API's version check in a cold flow that emits Loading and then at most one
 * result: Success with whether an update is required, or a Failure whose type comes from the HTTP
 * status or the exception caught.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.api.PartnerAPIService
import com.velvinor.partner.domain.AppRepository
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber

class AppRepositoryImpl(private val partnerApiService: PartnerAPIService) : AppRepository {

    override fun getLatestAppVersion(currentVersion: Int): Flow<Resource<Boolean>> = flow {
        emit(Loading())
        val resource: Resource<Boolean>? = try {
            val apiResponse = partnerApiService.checkVersion(currentVersion = currentVersion)
            // Branches on the raw HTTP status, so a 404, for example, falls to the else branch and
            // yields FATAL.
            when(apiResponse.raw().code) {
                200 -> {
                    // A null body on a 200 throws here, and the generic catch below turns it into
                    // FATAL.
                    Success(apiResponse.body()!!.isUpdateRequired)
                }
                401, 403 -> {
                    Timber.w("Access unauthorized or forbidden with status code ${apiResponse.raw().code}.")
                    Failure(FailureType.FORBIDDEN)
                }
                else -> {
                    Timber.w("Error with status code ${apiResponse.raw().code}.")
                    Failure(FailureType.FATAL)
                }
            }
        } catch (ioException: IOException) {
            // Network error - Suggest retry
            Failure(FailureType.RETRY)
        } catch (cancellationException: CancellationException) {
            // ignore cancellation exceptions
            null
        } catch (exception: Exception) {
            Timber.e(MappingException(exception.message))
            Failure(FailureType.FATAL)
        }
        // The result is null only after cancellation, so the flow then ends after Loading.
        resource?.let { emit(it) }
    }
}
