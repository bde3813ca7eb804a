/*
 * Rebuilds an OrderIdResponse by copying its id, razorPayOrderId and razorPayKey into a new
 * instance. The copy is built on the Default dispatcher inside a suspending call.
 */
package com.velvinor.partner.data.repositories.mapper

import com.velvinor.partner.data.api.model.OrderIdResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object OrderIdResponseMapper {

    suspend fun map(orderIdResponse: OrderIdResponse): OrderIdResponse = withContext(Dispatchers.Default) {
        OrderIdResponse(
            id = orderIdResponse.id,
            razorPayOrderId = orderIdResponse.razorPayOrderId,
            razorPayKey = orderIdResponse.razorPayKey
        )
    }
}
