/*
 * Builds a cold flow that sends a password change for the id from getUserId to the partner API. It
 * first emits Loading, then one Success or Failure taken from the HTTP status or the thrown
 * exception. Collecting the flow again repeats the request.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.repositories.creator.ChangeProfilePasswordRequestCreator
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

internal fun ProfileRepositoryImpl.changePasswordFlow(password: String): Flow<Resource<Unit>> = flow {
    val fatalFailureType = FailureType.FATAL
    emit(Loading())

    var outcome: Resource<Unit>? = null
    try {
        val changeProfilePasswordRequest = ChangeProfilePasswordRequestCreator.create(password)
        val response = partnerApiService.updateProfilePassword(getUserId(), changeProfilePasswordRequest)

        // The code is read from the raw HTTP response, so any 2xx status other than 200 falls into
        // the fatal branch.
        when (response.raw().code) {
            // A null body makes !! throw, which the generic handler logs and turns into FATAL.
            200 -> outcome = Success(response.body()!!)
            401, 403 -> {
                Timber.w("Access unauthorized or forbidden with status code ${response.raw().code}.")
                outcome = Failure(FailureType.FORBIDDEN)
            }
            else -> {
                Timber.w("Error with status code ${response.raw().code}.")
                outcome = Failure(fatalFailureType)
            }
        }
    } catch (e: IOException) {
        // Network I/O errors map to RETRY rather than FATAL.
        emit(Failure(FailureType.RETRY))
    } catch (e: CancellationException) {
        // Cancellation of a job is ignored
    } catch (e: Exception) {
        Timber.e(MappingException(e.message))
        emit(Failure(fatalFailureType))
    }
    // Emitted outside the try so a collector's exception is not turned into a Failure; outcome
    // stays null when a handler already emitted or the job was cancelled.
    outcome?.let { emit(it) }
}
