/*
 * Requests a one-time password for the given phone number and reports the outcome as a cold flow
 * of Resource values. Each collection first emits Loading, then at most one result mapped from the
 * HTTP status: 200 gives Success with the server's sent flag, 401 or 403 give FORBIDDEN, I/O
 * errors give RETRY, and any other status or exception gives FATAL.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.repositories.creator.OneTimePasswordRequestCreator
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import java.io.IOException
import java.net.HttpURLConnection
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import timber.log.Timber

internal fun ProfileRepositoryImpl.requestOneTimePasswordForPasswordChangeFlow(phoneNumber: String): Flow<Resource<Boolean>> = flow {
    emit(Loading())

    try {
        // The request payload is built on Dispatchers.Default rather than in the collector's
        // context.
        val callData = withContext(Dispatchers.Default) { OneTimePasswordRequestCreator.create(phoneNumber, "native") }
        val response = partnerApiService.postRequestOTPToVerifyNumber(callData)

        val resource = when (response.code()) {
            HttpURLConnection.HTTP_OK -> {
                // A 200 response with a null body throws here, which lands in the generic catch
                // and produces FATAL.
                Success(response.body()!!.isOtpSent)
            }

            HttpURLConnection.HTTP_UNAUTHORIZED, HttpURLConnection.HTTP_FORBIDDEN -> {
                Timber.w("Access unauthorized or forbidden with status code ${response.code()}.")
                Failure(FailureType.FORBIDDEN)
            }

            else -> {
                Timber.w("Error with status code ${response.code()}.")
                Failure(FailureType.FATAL)
            }
        }

        emit(resource)
    } catch (ex: IOException) {
        emit(Failure(FailureType.RETRY))
    } catch (ex: CancellationException) {
        // Cancellation ends the flow without emitting a result.
    } catch (ex: Exception) {
        Timber.e(MappingException(ex.message))
        emit(Failure(FailureType.FATAL))
    }
}
