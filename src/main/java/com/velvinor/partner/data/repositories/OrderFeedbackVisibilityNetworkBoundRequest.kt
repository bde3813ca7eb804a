/*
 * Makes one partner API request for order feedback visibility and emits Loading, then a single
 * Success or Failure, unless cancelled, in which case nothing more is emitted. The business id is
 * taken from the first value of the settings flow.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.api.model.OrderFeedbackVisibilityData
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.domain.businessId

import java.io.IOException
import java.net.HttpURLConnection
import java.util.concurrent.CancellationException

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

import timber.log.Timber

class OrderFeedbackVisibilityNetworkBoundRequest(
    private val orderRepository: OrderRepositoryImpl,
) {

    suspend fun collectFeedbackVisibility(
        collector: FlowCollector<Resource<OrderFeedbackVisibilityData>>
    ) = collector.run {
        emit(Loading())
        try {
            val response = orderRepository.partnerApiService.getOrderFeedbackVisibility(
                businessId = orderRepository.appSettings.businessId.first()
            )

            when (response.code()) {
                HttpURLConnection.HTTP_OK -> {
                    // A null body throws and is reported below as FATAL.
                    val body = response.body()!!
                    emit(Success(body.orderFeedbackVisibility))
                }

                HttpURLConnection.HTTP_UNAUTHORIZED,
                HttpURLConnection.HTTP_FORBIDDEN -> {
                    Timber.w("Access unauthorized or forbidden with status code ${response.code()}.")
                    emit(Failure(FailureType.FORBIDDEN))
                }

                else -> {
                    Timber.w("Error with status code ${response.code()}.")
                    emit(Failure(FailureType.FATAL))
                }
            }
        } catch (e: IOException) {
            // I/O errors map to RETRY, while other statuses and unexpected exceptions map to
            // FATAL.
            emit(Failure(FailureType.RETRY))
        } catch (ce: CancellationException) {
            // Cancellation is caught ahead of the generic handler, so it ends the request without
            // emitting a Failure or logging.
            return@run
        } catch (e: Exception) {
            // Any other exception, including a mapping error or a null body, is logged wrapped in
            // MappingException.
            Timber.e(MappingException(e.message))
            emit(Failure(FailureType.FATAL))
        }
    }

}
