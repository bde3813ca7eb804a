/*
 * Emits Loading, then asks the partner API whether the current business has already requested the
 * given product, and emits a Success with that boolean or a Failure typed by status code or
 * exception. The business id is read once from app settings before the call. Exceptions that
 * surface after the result is built, such as ones from the downstream collector during emit, are
 * rethrown rather than turned into failures.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Success
import com.velvinor.partner.domain.businessId

import java.io.IOException
import java.util.concurrent.CancellationException

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

import timber.log.Timber

internal fun CatalogueRepositoryImpl.isProductAlreadyRequestedFlow(productId: Int) = flow {
    emit(Loading())
    // Set to true once the result value is built, just before it is emitted, so any exception
    // thrown inside emit propagates instead of producing a second emission.
    var emitting = false
    try {
        val businessId = appSettings.businessId.first()
        val apiResponse =
            partnerApiService.getIsProductAlreadyRequested(businessId, productId)
        emit(
            when (apiResponse.code()) {
                200 -> {
                    val responseBody = apiResponse.body()!!
                    // A 200 whose data is null is reported as not yet requested.
                    Success(responseBody.data?.alreadyRequested ?: false)
                }
                401, 403 -> {
                    Timber.w("Access unauthorized or forbidden with status code " + apiResponse.code() + ".")
                    Failure(FailureType.FORBIDDEN)
                }
                else -> {
                    Timber.w("Error with status code " + apiResponse.code() + ".")
                    Failure(FailureType.FATAL)
                }
            }.also { emitting = true }
        )
    } catch (e: IOException) {
        if (emitting) throw e
        emit(Failure(FailureType.RETRY))
    } catch (e: CancellationException) {
        // Cancellation before the result is built ends the flow after only the Loading emission.
        if (emitting) throw e
        // Do nothing and just leave the flow
    } catch (e: Exception) {
        if (emitting) throw e
        Timber.e(MappingException(e.message))
        emit(Failure(FailureType.FATAL))
    }
}
