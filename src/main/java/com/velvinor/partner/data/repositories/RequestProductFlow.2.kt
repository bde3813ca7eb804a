package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.repositories.creator.UnAvailableProductRequestCreator
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import timber.log.Timber
import java.io.IOException
import java.util.concurrent.CancellationException

@Suppress("BlockingMethodInNonBlockingContext")
internal class RequestProductFlow(
    private val orderRepository: OrderRepositoryImpl,
    private val cartId: Int
) {

    /**
     * Emits Loading, then exactly one result, except on cancellation, where nothing follows
     * Loading.
     */
    suspend fun collect(collector: FlowCollector<Resource<Int>>) {
        val fatal = FailureType.FATAL
        collector.emit(Loading())
        try {
            // first() takes one snapshot of the requested items and does not follow later changes.
            val request = UnAvailableProductRequestCreator.create(
                cartId,
                orderRepository.cartDao.getRequestItems().first()
            )
            val response = orderRepository.partnerApiService.productRequest(orderRepository.getBusinessId(), request)
            val resource: Resource<Int> = when (response.code()) {
                200 -> {
                    // A 200 without a body throws here and ends as a fatal failure.
                    val body = response.body()!!
                    // Only a 200 marks the request as placed; every other outcome leaves the
                    // setting untouched.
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
            // I/O errors are reported as retryable, unlike every other exception.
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
