/*
 * Emits loading, then one product-request result fetched with the stored business id and mapped
 * into a detail object. The HTTP status chooses success, forbidden or fatal failure; I/O errors
 * become retryable, other exceptions fatal, and cancellation emits nothing more.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.repositories.mapper.ProductRequestResponseMapper
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.ProductRequestDetail
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.domain.businessId
import java.io.IOException
import java.net.HttpURLConnection
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import timber.log.Timber

internal suspend fun FlowCollector<Resource<ProductRequestDetail?>>.emitProductRequest(
    impl: OrderRepositoryImpl,
    requestId: Int,
) {
    // Reused by the unexpected-status branch and the generic handler, so both report the same
    // fatal failure.
    val defaultFetchFailure = Failure(FailureType.FATAL)

    emit(Loading())
    try {
        // Takes only the first business id from the settings flow rather than collecting it.
        val businessId = impl.appSettings.businessId.first()
        val apiResponse = impl.partnerApiService.getProductRequest(businessId, requestId)
        val resource: Resource<ProductRequestDetail?> = when (apiResponse.code()) {
            // A 200 with a null body throws here and ends in the generic handler as a fatal
            // failure.
            HttpURLConnection.HTTP_OK -> Success(ProductRequestResponseMapper.map(
                apiResponse.body()!!.data.requestDetails, impl.resBaseUrl))
            HttpURLConnection.HTTP_UNAUTHORIZED,
            HttpURLConnection.HTTP_FORBIDDEN -> {
                Timber.w("Access unauthorized or forbidden with status code ${apiResponse.code()}.")
                Failure(FailureType.FORBIDDEN)
            }
            else -> {
                Timber.w("Error with status code ${apiResponse.code()}.")
                defaultFetchFailure
            }
        }
        emit(resource)
    } catch (ioException: IOException) {
        // Only I/O errors are marked retryable.
        emit(Failure(FailureType.RETRY))
    } catch (cancelled: CancellationException) {
        // Cancellation ends the request without emitting a failure
    } catch (exception: Exception) {
        Timber.e(MappingException(exception.message))
        emit(defaultFetchFailure)
    }
}
