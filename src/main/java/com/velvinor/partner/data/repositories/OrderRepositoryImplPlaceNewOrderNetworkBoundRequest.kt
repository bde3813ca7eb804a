/*
 * Places an order for the cart's available items and reports its progress to a flow collector as
 * Resource states. The invoke call first emits Loading. It then builds the request from the cart
 * DAO's available items and the address id, reads the business id from app settings, and sends
 * both through the partner API service. A single result state follows unless the coroutine is
 * cancelled: Success, FORBIDDEN, FATAL or RETRY.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.repositories.creator.PlaceNewOrderRequestCreator
import com.velvinor.partner.data.repositories.mapper.OrderResultResponseMapper
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.OrderResult
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.domain.businessId
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import timber.log.Timber

internal class PlaceNewOrderNetworkBoundRequest(
    private val repository: OrderRepositoryImpl,
    private val addressId: Int,
    private val savedAmount: Float
) {

    suspend operator fun invoke(flow: FlowCollector<Resource<OrderResult>>) {
        val failureType = FailureType.FATAL

        flow.emit(Loading())
        try {
            // Each flow is read with first(), so the request uses one snapshot of the cart and
            // settings and does not wait for later changes.
            val newOrderRequest = PlaceNewOrderRequestCreator.createOrderRequestForAvailableItems(
                addressId = addressId,
                availableItems = repository.cartDao.getAvailableItems().first(),
            )
            val businessId = repository.appSettings.businessId.first()
            val response = repository.partnerApiService.placeNewOrder(
                businessId = businessId,
                body = newOrderRequest
            )
            // The raw HTTP status chooses the result; for example, 404 or 500 falls to the else
            // branch and becomes FATAL.
            val resource = when (response.raw().code) {
                200 -> {
                    val orderResultsDto = response.body()!!
                    // The saved amount is persisted only on a 200 response, before the body is
                    // mapped.
                    repository.appSettings.setSavedAmount(savedAmount)

                    val orderResult = OrderResultResponseMapper.map(orderResultsDto)
                    Success(data = orderResult)
                }
                401, 403 -> {
                    Timber.w("Access unauthorized or forbidden with status code ${response.raw().code}.")
                    Failure(FailureType.FORBIDDEN)
                }
                else -> {
                    Timber.w("Error with status code ${response.raw().code}.")
                    Failure(failureType)
                }
            }
            flow.emit(resource)
        } catch (e: IOException) {
            // I/O failures are reported as RETRY rather than FATAL.
            flow.emit(Failure(FailureType.RETRY))
        } catch (exception: CancellationException) {
            // Cancellation ends the request without emitting a result
        } catch (exception: Exception) {
            // Any other exception, including one thrown while reading or mapping the body, is
            // logged as a MappingException and reported as FATAL; the cancellation clause must
            // stay above this one because CancellationException is also an Exception.
            Timber.e(MappingException(exception.message))
            flow.emit(Failure(failureType))
        }
    }
}
