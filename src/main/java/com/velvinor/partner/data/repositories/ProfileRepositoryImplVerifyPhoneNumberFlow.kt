/*
 * Submits a phone number and one-time code for verification and streams the outcome: Loading, then
 * Success with the server's match flag, or a Failure. Status 401 or 403 gives FORBIDDEN, I/O
 * errors give RETRY, and everything else gives FATAL.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.repositories.creator.PhoneNumberVerificationRequestCreator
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

internal fun ProfileRepositoryImpl.verifyPhoneNumberFlow(phoneNumber: String, otp: String): Flow<Resource<Boolean>> =
    flow {
        val failureType = FailureType.FATAL
        emit(Loading())
        try {
            val request = PhoneNumberVerificationRequestCreator.create(phoneNumber, otp)
            val response = partnerApiService.postVerifyNumberByOTP(request)
            when (response.code()) {
                // Success(false) is a normal result meaning the code did not match, while a null
                // body on 200 throws and ends as FATAL.
                200 -> emit(Success(response.body()!!.isMatching))
                401, 403 -> {
                    Timber.w("Access unauthorized or forbidden with status code ${response.code()}.")
                    emit(Failure(FailureType.FORBIDDEN))
                }

                else -> {
                    Timber.w("Error with status code ${response.code()}.")
                    emit(Failure(failureType))
                }
            }
        } catch (e: IOException) {
            // Only IOException maps to RETRY, so server error codes are never marked as retryable.
            emit(Failure(FailureType.RETRY))
        } catch (e: CancellationException) {
            // Cancellation ends the flow without emitting a result.
        } catch (exception: Exception) {
            // Any other exception is logged with its message only and emitted as FATAL.
            val mapped = MappingException(exception.message)
            Timber.e(mapped)
            emit(Failure(failureType))
        }
    }
