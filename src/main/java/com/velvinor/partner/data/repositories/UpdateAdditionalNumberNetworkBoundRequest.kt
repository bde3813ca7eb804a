/*
 * Patches one user contact under the business id currently held in appSettings, exposed as a flow
 * of Resource<Unit>. Control runs through request creation, a one-shot read of the business id,
 * the PATCH call and a status-code mapping. Every path except cancellation ends with a single
 * emission.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.repositories.creator.AdditionalNumberRequestCreator
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.domain.businessId
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import timber.log.Timber
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * Emits Loading, then one Success or Failure for patching contactId under the current business id;
 * nothing further on cancellation.
 */
fun ProfileRepositoryImpl.updateAdditionalNumberNetworkBoundRequest(contactId: Int) = flow<Resource<Unit>> {
    val type = FailureType.FATAL
    emit(Loading())
    try {
        // Builds the request on Dispatchers.Default
        val request = AdditionalNumberRequestCreator.createUpdateRequest()
        // first() takes only the current value of the settings flow and suspends until one is
        // available, so later changes to the business id do not affect this call.
        val businessId = appSettings.businessId.first()
        val response = partnerApiService.patchUserContact(businessId, contactId, request)
        // For example, 403 maps to Failure(FORBIDDEN), while 500 or 204 map to Failure(FATAL);
        // only 200 succeeds.
        val result = when (response.raw().code) {
            200 -> {
                Success(response.body()!!)
            }
            401, 403 -> {
                Timber.w("Access unauthorized or forbidden with status code ${response.raw().code}.")
                Failure(FailureType.FORBIDDEN)
            }
            else -> {
                Timber.w("Error with status code ${response.raw().code}.")
                Failure(type)
            }
        }
        emit(result)
    } catch (e: IOException) {
        emit(Failure(FailureType.RETRY))
    } catch (e: CancellationException) {
        /* Cancellation ends the flow without emitting anything */
    } catch (e: Exception) {
        // CancellationException is caught before this handler, so cancellation is not reported as
        // FATAL. Anything else, including a null body on 200, is wrapped in MappingException for
        // logging.
        val mappingException = MappingException(e.message)
        Timber.e(mappingException)
        emit(Failure(type))
    }
}
