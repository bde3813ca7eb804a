/*
 * Builds a cold flow that requests a one-time password to verify a phone number during boarding
 * and maps the reply into OneTimePasswordInfo. Each collection emits Loading, builds the request
 * from phoneNumber and origin, and sends it. It then emits at most one Success or Failure, or
 * nothing if cancelled.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.repositories.creator.OneTimePasswordRequestCreator
import com.velvinor.partner.data.repositories.mapper.OneTimePasswordBoardingResponseMapper
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.OneTimePasswordInfo
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber

internal fun ProfileRepositoryImpl.requestOneTimePasswordForBoardingFlow(
    phoneNumber: String,
    origin: String
): Flow<Resource<OneTimePasswordInfo>> = flow {
    emit(Loading())
    try {
        // Request building sits inside the try, so an error while creating it is reported as FATAL
        // instead of escaping the flow.
        val oneTimePasswordRequest = OneTimePasswordRequestCreator.create(
            phoneNumber = phoneNumber,
            origin = origin
        )
        val restResponse = partnerApiService.postRequestOTPToVerifyNumber(oneTimePasswordRequest)
        when (restResponse.code()) {
            200 -> {
                // A null body throws here, and a mapping error on the next line does too. Both
                // reach the generic catch and become FATAL.
                val oneTimeResponse = restResponse.body()!!
                val viewObject = OneTimePasswordBoardingResponseMapper.map(oneTimeResponse)
                emit(Success(viewObject))
            }

            // Both auth statuses map to FORBIDDEN, so only the log tells 401 from 403.
            401, 403 -> {
                Timber.w("Access unauthorized or forbidden with status code ${restResponse.code()}.")
                emit(Failure(FailureType.FORBIDDEN))
            }

            else -> {
                Timber.w("Error with status code ${restResponse.code()}.")
                emit(Failure(FailureType.FATAL))
            }
        }
    } catch (ioEx: IOException) {
        // Network-level failures are treated as transient, so callers get RETRY instead of FATAL.
        emit(Failure(FailureType.RETRY))
    } catch (cancellationException: CancellationException) {
        // Cancellation ends the flow without emitting a result.
    } catch (ex: Exception) {
        Timber.e(MappingException(ex.message))
        emit(Failure(FailureType.FATAL))
    }
}
