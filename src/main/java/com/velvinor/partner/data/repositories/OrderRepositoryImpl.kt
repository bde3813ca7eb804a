/*
 * Sends an order built from an address, quantity, package and request id to the partner API under
 * the stored business id, and reports progress as a flow of Resource states. Loading is emitted
 * first, then one outcome. A 200 response gives Success with the mapped body, 401 or 403 gives
 * FORBIDDEN and any other code gives FATAL. An IOException gives RETRY, other exceptions are
 * logged and give FATAL, and cancellation emits nothing more.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.repositories.creator.PlaceNewOrderRequestCreator
import com.velvinor.partner.data.repositories.mapper.OrderResultResponseMapper
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import java.io.IOException
import java.net.HttpURLConnection.HTTP_FORBIDDEN
import java.net.HttpURLConnection.HTTP_OK
import java.net.HttpURLConnection.HTTP_UNAUTHORIZED
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import timber.log.Timber

@Suppress("BlockingMethodInNonBlockingContext")
class OrderRepositoryImpl: BaseRepository() {

    fun placeOrderFromRequest(
        addressId: Int,
        quantity: Int,
        packageId: Int,
        requestId: Int
    ): Flow<Resource<OrderResultModel>> = flow {
        emit(Loading())
        var result: Resource<OrderResultModel>? = null
        try {
            val request = withContext(Dispatchers.Default) {
                PlaceNewOrderRequestCreator.createOrderFromRequest(
                    quantity,
                    packageId,
                    addressId,
                    requestId
                )
            }
            // first() suspends until the business id setting yields a value and then uses only
            // that one value.
            val response = partnerApiService.placeNewOrder(appSettings.businessId.first(), request)
            when (response.rawResponse.code) {
                HTTP_OK -> {
                    val orderResultModel = withContext(Dispatchers.Default) {
                        // A 200 response with a null body throws here and is reported as FATAL by
                        // the generic catch.
                        OrderResultResponseMapper.map(response.body!!)
                    }
                    result = Success(orderResultModel)
                }
                HTTP_UNAUTHORIZED, HTTP_FORBIDDEN -> {
                    Timber.w("Access unauthorized or forbidden with status code ${response.rawResponse.code}.")
                    result = Failure(FailureType.FORBIDDEN)
                }
                else -> {
                    Timber.w("Error with status code ${response.rawResponse.code}.")
                    result = Failure(FailureType.FATAL)
                }
            }
        } catch (exception: IOException) {
            emit(Failure(FailureType.RETRY))
        } catch (exception: CancellationException) {
            // A cancelled request emits nothing further.
        } catch (exception: Exception) {
            // The original exception is not kept; only its message goes into the logged
            // MappingException.
            val mappingException = MappingException(exception.message)
            Timber.e(mappingException)
            emit(Failure(FailureType.FATAL))
        }
        result?.let { emit(it) }
    }

}
