/*
 * Turns one locality lookup into two emissions: Loading first, then one Success or Failure. The
 * response code picks the outcome: 200 maps the body into a Success, 401 or 403 gives FORBIDDEN,
 * and any other code gives FATAL. An IOException gives RETRY.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.api.PartnerAPIService
import com.velvinor.partner.data.repositories.mapper.LocalityResponseMapper
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Locality
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Emits [Loading], then requests the locality for [pinCode] and emits the mapped [Success]
 * or a [Failure] matching the status code or the thrown exception.
 */
internal suspend fun FlowCollector<Resource<Locality>>.emitLocality(
    partnerApiService: PartnerAPIService,
    pinCode: Int,
    mappingPinCode: Int
) {
    val default = FailureType.FATAL
    emit(Loading())
    val resource: Resource<Locality> = try {
        val request = partnerApiService.getLocality(pinCode)
            when (request.code()) {
                200 -> {
                    // A null body throws here, which the generic catch turns into a FATAL failure.
                    val body = request.body()!!
                    // Mapping runs off the caller's dispatcher
                    Success(
                        withContext(Dispatchers.Default) {
                            LocalityResponseMapper.map(body, mappingPinCode)
                        }
                    )
                }
                401, 403 -> {
                    Timber.w("Access unauthorized or forbidden with status code ${request.code()}.")
                    Failure(FailureType.FORBIDDEN)
                }
                else -> {
                    Timber.w("Error with status code ${request.code()}.")
                    Failure(default)
                }
            }
    } catch (io: IOException) {
        Failure(FailureType.RETRY)
    } catch (cancellation: CancellationException) {
        // Rethrown so that cancelling the collecting coroutine is not reported as a failure.
        throw cancellation
    } catch (unknown: Exception) {
        // The wrapped exception is only logged; the caller receives just the FATAL type.
        MappingException(unknown.message)
            .also { Timber.e(it) }
            .let { Failure(default) }
    }
    // Emitted outside the try, so an exception thrown by the downstream collector is not turned
    // into a Failure.
    emit(resource)
}
