/*
 * Sends a request for unavailable products and reports it as a stream of Resource<Int>: Loading
 * first, then one Success carrying the response body's code or one Failure. The extension function
 * and the class follow the same steps. They build the request with
 * UnAvailableProductRequestCreator, send it through partnerApiService.productRequest with the
 * business id, and map the status: 200 gives Success, 401 or 403 gives FORBIDDEN, and anything
 * else gives FATAL. An IOException becomes RETRY, cancellation emits nothing, and other exceptions
 * are logged and become FATAL.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.repositories.creator.UnAvailableProductRequestCreator
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.PackagesTemplate
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber
import java.io.IOException
import java.net.HttpURLConnection
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

/**
 * The cart id may be null and the packages come from the caller; unlike the class below, this
 * variant does not mark the request as placed in settings.
 */
internal fun CatalogueRepositoryImpl.requestProductFlow(
        cartId: Int?,
        packageList: List<PackagesTemplate>,
): Flow<Resource<Int>> = flow {
    val defaultFailureType = FailureType.FATAL
    emit(Loading())
    try {
        // Builds the request on Dispatchers.Default.
        val requestedProduct = UnAvailableProductRequestCreator.create(cartId, packageList)
        val businessId = getBusinessId()
        val request = partnerApiService.productRequest(
                businessId, requestedProduct
        )
        // The raw status code selects the result; for example 403 yields Failure(FORBIDDEN) and
        // 500 yields Failure(FATAL).
        emit(when (request.raw().code) {
            HttpURLConnection.HTTP_OK -> Success(request.body()!!.code)
            HttpURLConnection.HTTP_UNAUTHORIZED, HttpURLConnection.HTTP_FORBIDDEN -> {
                Timber.w("Access unauthorized or forbidden with status code ${request.raw().code}.")
                Failure(FailureType.FORBIDDEN)
            }
            else -> {
                Timber.w("Error with status code ${request.raw().code}.")
                Failure(defaultFailureType)
            }
        })
    } catch (cause: IOException) {
        // Network I/O failures map to RETRY, keeping them apart from the FATAL outcomes.
        emit(Failure(FailureType.RETRY))
    } catch (cause: CancellationException) {
        // Cancellation ends the flow without emitting a result.
    } catch (cause: Exception) {
        // Other exceptions, including a missing body on a 200 reply, are wrapped in
        // MappingException, logged and reported as FATAL.
        Timber.e(MappingException(cause.message))
        emit(Failure(defaultFailureType))
    }
}

@Suppress("BlockingMethodInNonBlockingContext")
internal class RequestProductFlow(
    private val orderRepository: OrderRepositoryImpl,
    private val cartId: Int
) {

    suspend fun collect(collector: FlowCollector<Resource<Int>>) {
        val fatal = FailureType.FATAL
        collector.emit(Loading())
        try {
            val request = UnAvailableProductRequestCreator.create(
                cartId,
                orderRepository.cartDao.getRequestItems().first()
            )
            val response = orderRepository.partnerApiService.productRequest(orderRepository.getBusinessId(), request)
            val resource: Resource<Int> = when (response.code()) {
                200 -> {
                    val body = response.body()!!
                    // The placed flag is set only on a 200 reply, before Success is emitted.
                    orderRepository.appSettings.setRequestPlaced(true)
                    Success(body.code)
                }
                401,
                403 -> {
                    Timber.w("Access unauthorized or forbidden with status code ${response.raw().code}.")
                    Failure(FailureType.FORBIDDEN)
                }
                else -> {
                    Timber.w("Error with status code ${response.raw().code}.")
                    Failure(fatal)
                }
            }

            collector.emit(resource)
        } catch (io: IOException) {
            collector.emit(Failure(FailureType.RETRY))
        } catch (ce: CancellationException) {
            // cancelled: nothing more is emitted
        } catch (t: Exception) {
            val message = MappingException(t.message)
            Timber.e(message)
            collector.emit(Failure(fatal))
        }
    }
}
