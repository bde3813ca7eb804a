/*
 * Fetches one booked order's details from the partner API and emits them to a flow collector as a
 * Resource, after an initial Loading. A 200 body is mapped together with the saved amount and the
 * request-placed flag read from app settings. Error codes and exceptions become Failure values of
 * type FORBIDDEN, RETRY or FATAL. Nothing is cached and no database flow follows, so the collector
 * normally gets Loading and then one result.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.repositories.mapper.OrderDetailsResponseMapper
import com.velvinor.partner.domain.BookedOrderDetails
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

internal suspend fun OrderRepositoryImpl.emitBookedOrderDetails(
    collector: FlowCollector<Resource<BookedOrderDetails?>>,
    orderId: Int
) {
    collector.emit(Loading())
    try {
        val response = partnerApiService.getOrderDetails(getBusinessId(), orderId)
        val resource = when (response.code()) {
            // The body is destructured by its first component, and a null body throws into the
            // FATAL branch. A missing saved amount counts as 0f. The request flag is true only
            // when the stored value is exactly true, so null reads as false.
            200 -> response.body()!!.let { (orderResponse) ->
                Success(
                    OrderDetailsResponseMapper
                        .mapToOrderBookingDetails(
                            orderResponse,
                            appSettings.getSavedAmount().first() ?: 0f,
                            appSettings.getIsRequestPlaced().first() == true
                        )
                )
            }
            401, 403 -> {
                Timber.w("Access unauthorized or forbidden with status code ${response.code()}.")
                Failure(FailureType.FORBIDDEN)
            }
            else -> {
                Timber.w("Error with status code ${response.code()}.")
                Failure(FailureType.FATAL)
            }
        }
        // Because this emit sits inside the try, an exception thrown by the collector itself is
        // also caught and handled by the catches below.
        collector.emit(resource)
    } catch (io: IOException) {
        collector.emit(Failure(FailureType.RETRY))
    } catch (cancel: CancellationException) {
        // Cancellation ends the function quietly, with no further emission and no rethrow. Without
        // this catch the generic catch below would report it as FATAL.
        return
    } catch (mapping: Exception) {
        Timber.e(MappingException(mapping.message))
        collector.emit(Failure(FailureType.FATAL))
    }
}
