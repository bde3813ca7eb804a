/*
 * Sends a dealer profile update to the partner API as a flow: it emits Loading, builds the request
 * body, reads the current user id, then maps the HTTP status to Success or a typed Failure. Its
 * output is the kind of Resource that transformEditProfileResource consumes.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.repositories.creator.EditProfileRequestCreator
import com.velvinor.partner.domain.DealerProfileUpdate
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.domain.userId
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import timber.log.Timber

internal fun ProfileRepositoryImpl.editProfileRequest(update: DealerProfileUpdate): Flow<Resource<Unit>> = flow {
    emit(Loading())
    try {
        // Body creation runs on the Default dispatcher rather than in the collector's context.
        val body = withContext(Dispatchers.Default) {
            EditProfileRequestCreator.create(update = update, appContext = appContext)
        }
        // Takes only the first stored user id, so settings changes are not followed.
        val uid = appSettings.userId.first()
        val response = partnerApiService.updateProfile(uid, body)
        when (response.code()) {
            200 -> {
                emit(Success(response.body()!!))
            }
            // Both 401 and 403 become FORBIDDEN; any other code except 200, such as 204, becomes
            // FATAL.
            401, 403 -> {
                Timber.w("Access unauthorized or forbidden with status code ${response.code()}.")
                emit(Failure(FailureType.FORBIDDEN))
            }
            else -> {
                Timber.w("Error with status code ${response.code()}.")
                emit(Failure(FailureType.FATAL))
            }
        }
    } catch (ioException: IOException) {
        // Network errors become RETRY, while other exceptions are logged and reported as FATAL.
        emit(Failure(FailureType.RETRY))
    } catch (ce: CancellationException) {
        // no-op
    } catch (exception: Exception) {
        Timber.e(MappingException(exception.message))
        emit(Failure(FailureType.FATAL))
    }
}
