/*
 * Emits Loading, then a flow of one order's details read from the local database, optionally after
 * refreshing it from the partner API. When fetching, the HTTP status or caught exception decides
 * how each database emission is wrapped: Success with the stored data, or a Failure naming the
 * cause.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.OrderDetailsWithPackagesData
import com.velvinor.partner.data.repositories.mapper.OrderDetailsResponseMapper
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.domain.businessId

import java.io.IOException
import java.net.HttpURLConnection
import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

import timber.log.Timber

class OrderDetailsNetworkBoundResource(
    private val orderRepository: OrderRepositoryImpl,
    private val shouldFetch: Boolean,
    private val orderId: Int,
    private val localOrderId: Int
) {

    suspend fun collectOrderDetails(
        collector: FlowCollector<Resource<OrderDetailsWithPackagesData?>>
    ) = collector.run {
        emit(Loading(null))
        // With shouldFetch false no request is made and the local rows are observed directly;
        // distinctUntilChanged drops repeated identical rows.
        val flow: Flow<Resource<OrderDetailsWithPackagesData?>> = if (shouldFetch.not()) {
            orderRepository.orderDao.getOrderDetails(localOrderId)
                .distinctUntilChanged()
                .map { Success(it) }
        } else {
            try {
                val response =
                    orderRepository.partnerApiService.getOrderDetails(
                        purchaseId = orderId,
                        businessId = orderRepository.appSettings.businessId.first()
                    )
                when (response.code()) {
                    HttpURLConnection.HTTP_OK -> {
                        // A null body throws here and ends in the generic catch below as FATAL.
                        val body = response.body()!!
                        // Mapping runs on the Default dispatcher so its CPU work stays off the
                        // caller's dispatcher.
                        val mappedDetails = withContext(Dispatchers.Default) {
                            OrderDetailsResponseMapper.map(body, orderRepository.resBaseUrl)
                        }
                        // Only the first mapped order record is stored, with its packages; an
                        // empty list throws and ends as FATAL.
                        orderRepository.orderDao.insertOrderDetailsData(
                            mappedDetails.orderDetails.first(),
                            mappedDetails.orderPackages
                        )
                        orderRepository.orderDao.getOrderDetails(localOrderId)
                            .distinctUntilChanged()
                            .map { Success(it) }
                    }

                    HttpURLConnection.HTTP_UNAUTHORIZED,
                    HttpURLConnection.HTTP_FORBIDDEN -> {
                        Timber.w("Access unauthorized or forbidden with status code ${response.code()}.")
                        // Each emission of the local query becomes the same Failure, and the
                        // stored value is ignored.
                        orderRepository.orderDao.getOrderDetails(localOrderId)
                            .map { Failure(FailureType.FORBIDDEN) }
                    }

                    else -> {
                        Timber.w("Error with status code ${response.code()}.")
                        orderRepository.orderDao.getOrderDetails(localOrderId)
                            .map { Failure(FailureType.FATAL) }
                    }
                }
            } catch (e: IOException) {
                // A network I/O error maps to RETRY so the caller can offer another attempt.
                orderRepository.orderDao.getOrderDetails(localOrderId)
                    .map { Failure(FailureType.RETRY) }
            } catch (e: CancellationException) {
                // This catch must come before the generic Exception catch, or cancellation would
                // be logged and reported as FATAL; here it falls back to the stored data as
                // Success.
                orderRepository.orderDao.getOrderDetails(localOrderId)
                    .map { Success(it) }
            } catch (e: Exception) {
                Timber.e(MappingException(e.message))
                orderRepository.orderDao.getOrderDetails(localOrderId)
                    .map { Failure(FailureType.FATAL) }
            }
        }
        // emitAll keeps forwarding database emissions until the collector is cancelled.
        emitAll(flow)
    }

}
