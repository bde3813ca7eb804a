/*
 * Builds a cold flow for one address lookup by GSTIN. It emits Loading, builds the request off the
 * calling thread, and posts it through the repository's partnerApiService. It then emits one
 * Success or Failure chosen by HTTP status, or one chosen from the thrown exception, or nothing at
 * all when cancelled.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.repositories.creator.AddressByGstinRequestCreator
import com.velvinor.partner.data.repositories.mapper.AddressByGstinResponseMapper
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.GstinAddress
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import timber.log.Timber

internal fun ProfileRepositoryImpl.addressByGstinNetworkBoundRequest(
    gstin: String,
    deviceType: String,
    osVersion: String
) = flow<Resource<GstinAddress>> {
    // Emitted first on every collection, before any request work starts.
    emit(Loading())
    try {
        val request = withContext(Dispatchers.Default) {
            AddressByGstinRequestCreator.create(gstin, deviceType, osVersion)
        }
        val response = partnerApiService.postGetAddressByGstin(request)
        emit(
            when {
                // Only exactly 200 counts as success, so a 201 or 204 falls to the else branch as
                // FATAL. A null body throws here and ends in the generic catch, also as FATAL.
                response.code() == 200 -> {
                    val body = response.body()!!
                    Success(withContext(Dispatchers.Default) {
                        AddressByGstinResponseMapper.map(body)
                    })
                }
                response.code() in listOf(401, 403) -> {
                    Timber.w("Access unauthorized or forbidden with status code ${response.code()}.")
                    Failure(FailureType.FORBIDDEN)
                }
                else -> {
                    Timber.w("Error with status code ${response.code()}.")
                    Failure(FailureType.FATAL)
                }
            }
        )
    } catch (e: IOException) {
        // I/O failures during the call become RETRY rather than FATAL, because this catch comes
        // before the generic one.
        emit(Failure(FailureType.RETRY))
    } catch (e: CancellationException) {
        // do nothing
    } catch (e: Exception) {
        // Any other exception, including mapping errors, is logged and reported as FATAL.
        Timber.e(
            MappingException(
                e.message
            )
        )
        emit(Failure(FailureType.FATAL))
    }
}
