/*
 * Builds a cold flow that creates a partner dukan through the partner API and reports progress as
 * Resource values. It emits Loading, builds the request DTO on the IO dispatcher, reads the
 * business id, posts, then maps the status code to Success or a Failure type. Any error other than
 * I/O or cancellation is logged as a MappingException and becomes FATAL.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.repositories.creator.PartnerDukanRequestCreator
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.domain.businessId
import com.velvinor.partner.domain.dukaan.PartnerDukanRequest

import java.io.IOException
import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

import timber.log.Timber

internal fun PartnerDukanRepositoryImpl.createPartnerDukanFlow(
    partnerDukanRequest: PartnerDukanRequest
): Flow<Resource<Int?>> = flow {
    // Loading is emitted before any work, so collectors see it even if building the DTO fails.
    emit(Loading())
    try {
        val partnerDukanRequestDto = withContext(Dispatchers.IO) {
            PartnerDukanRequestCreator.createPartnerDukanRequest(partnerDukanRequest)
        }
        // first() reads only the current business id rather than keeping settings collected.
        val businessId = appSettings.businessId.first()
        val response = partnerAPIService.postCreatePartnerDukan(businessId, partnerDukanRequestDto)
        val resource: Resource<Int?> = when(response.raw().code) {
            // A null body on 200 throws here and ends in the generic catch as FATAL.
            200 -> Success(response.body()!!.code)
            401, 403 -> {
                Timber.w(
                    "Access unauthorized or forbidden with status code ${response.raw().code}."
                )
                Failure(FailureType.FORBIDDEN)
            }
            else -> {
                Timber.w(
                    "Error with status code ${response.raw().code}."
                )
                Failure(FailureType.FATAL)
            }
        }
        emit(resource)
    } catch (e: IOException) {
        // Transport failures are reported as retryable rather than fatal, without logging.
        emit(Failure(FailureType.RETRY))
    } catch (cancellationException: CancellationException) {
        // Cancellation ends the flow without emitting a failure
    } catch (e: Exception) {
        Timber.e(MappingException(e.message))
        emit(Failure(FailureType.FATAL))
    }
}
