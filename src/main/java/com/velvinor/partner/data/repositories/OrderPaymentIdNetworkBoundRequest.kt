/*
 * Creates a payment for an order and reports progress to the collector it is given. It emits
 * Loading first, builds the request, sends it with the repository's business id, then emits one
 * Success or Failure. Cancellation is the only path that ends after Loading alone.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.repositories.creator.OrderIdRequestCreator
import com.velvinor.partner.data.repositories.mapper.OrderIdResponseMapper
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.OrderIdScheme
import com.velvinor.partner.domain.PaymentMethod
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class OrderPaymentIdNetworkBoundRequest internal constructor(
    private val repository: OrderRepositoryImpl,
    private val paymentMethod: String,
    private val amount: Float,
    private val orderId: String?,
    private val paymentMethodName: PaymentMethod
) {

    suspend operator fun invoke(collector: FlowCollector<Resource<OrderIdScheme>>) {
        // FATAL is the fallback for any status other than 200, 401 or 403, and for unexpected
        // exceptions.
        val failureType = FailureType.FATAL
        collector.emit(Loading())

        try {
            val orderIdRequest = OrderIdRequestCreator.create(
                paymentMethod,
                amount,
                orderId,
                paymentMethodName
            )
            val businessId = repository.getBusinessId()
            val response = repository.partnerApiService.postCreatePayment(
                businessId,
                orderIdRequest
            )

            // Only an exact 200 counts as success, so a 201 or 204 falls to the last branch and
            // yields FATAL.
            val resource: Resource<OrderIdScheme> = if (response.raw().code == 200) {
                // A 200 with no body makes the !! throw, and the generic catch below turns that
                // into FATAL.
                val orderPayment = OrderIdResponseMapper.map(response.body()!!)
                Success(orderPayment)
            } else if (response.raw().code == 401 ||
                response.raw().code == 403
            ) {
                Timber.w("Access unauthorized or forbidden with status code ${response.raw().code}.")
                Failure(FailureType.FORBIDDEN)
            } else {
                Timber.w("Error with status code ${response.raw().code}.")
                Failure(failureType)
            }

            collector.emit(resource)
        } catch (t: IOException) {
            // Network-level failures map to RETRY, which no HTTP status code ever produces.
            collector.emit(Failure(FailureType.RETRY))
        } catch (t: CancellationException) {
            // cancellation ends the request without emitting anything
        } catch (t: Exception) {
            // Any other error, from building the request, reading the business id or mapping, is
            // logged as a MappingException that keeps only the message.
            val mappingException = MappingException(t.message)
            Timber.e(mappingException)
            collector.emit(Failure(failureType))
        }
    }
}
