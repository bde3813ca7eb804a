/*
 * Adds a contact number under the current business as a flow step: it emits Loading, builds the
 * request, posts it with the business id read once from app settings, and emits one final
 * Resource. The HTTP status picks the result. Thrown exceptions map to RETRY for I/O errors, a
 * silent stop for cancellation, and FATAL for anything else.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.repositories.creator.AdditionalNumberRequestCreator
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.domain.businessId
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import timber.log.Timber

internal suspend fun FlowCollector<Resource<Int?>>.addAdditionalNumberNetworkBound(
    repository: ProfileRepositoryImpl,
    contactNumber: String
) {
    emit(Loading())
    try {
        val request = AdditionalNumberRequestCreator.create(contactNumber, false)
        // Reads only the current business id (the contacts live under the business) and does not
        // follow later changes.
        val businessId = repository.appSettings.businessId.first()
        val response = repository.partnerApiService.postAddUserContact(
            businessId,
            request
        )

        val resource = when (response.code()) {
            200 -> {
                // A 200 with no body throws here, and the generic catch below turns that into
                // FATAL. A body whose data or userContactInfo is null still yields Success(null).
                val addAdditionalNumberResponse = response.body()!!
                Success(
                    addAdditionalNumberResponse.data?.userContactInfo?.contactId
                )
            }
            // 401 and 403 both map to FORBIDDEN. Any other code, including another 2xx such as
            // 201, falls through to FATAL.
            401 -> {
                Timber.w("Access unauthorized or forbidden with status code ${response.code()}.")
                Failure(FailureType.FORBIDDEN)
            }
            403 -> {
                Timber.w("Access unauthorized or forbidden with status code ${response.code()}.")
                Failure(FailureType.FORBIDDEN)
            }
            else -> {
                Timber.w("Error with status code ${response.code()}.")
                Failure(FailureType.FATAL)
            }
        }
        emit(resource)
    } catch (ioE: IOException) {
        emit(Failure(FailureType.RETRY))
    } catch (cancellationException: CancellationException) {
        return
    } catch (e: Exception) {
        MappingException(e.message).also {
            Timber.e(it)
        }
        emit(Failure(FailureType.FATAL))
    }
}
