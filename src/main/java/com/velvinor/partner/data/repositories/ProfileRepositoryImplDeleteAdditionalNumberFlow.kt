/*
 * Builds a cold flow that deletes one contact, by contactId, under the business id from
 * appSettings, emitting Loading and then a single Success or Failure.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.domain.businessId
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import timber.log.Timber

internal fun ProfileRepositoryImpl.deleteAdditionalNumberFlow(contactId: Int): Flow<Resource<Unit>> = flow {
    val fatalFailureType = FailureType.FATAL
    emit(Loading())

    var outcome: Resource<Unit>? = null
    try {
        // first() suspends until appSettings yields a business id and uses only that value; any
        // exception it throws reaches the generic handler.
        val response = partnerApiService.deleteUserContact(appSettings.businessId.first(), contactId)

        when (response.raw().code) {
            // Only status 200 succeeds; a null body makes !! throw, which becomes a logged FATAL
            // failure.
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
        // Connection or read failures map to RETRY.
        emit(Failure(FailureType.RETRY))
    } catch (e: CancellationException) {
        // Cancellation of a job is ignored
    } catch (e: Exception) {
        Timber.e(MappingException(e.message))
        emit(Failure(fatalFailureType))
    }
    // Emitted after the try so exceptions from the collector are not caught here; null means a
    // handler already emitted or cancellation stopped the request.
    outcome?.let { emit(it) }
}
