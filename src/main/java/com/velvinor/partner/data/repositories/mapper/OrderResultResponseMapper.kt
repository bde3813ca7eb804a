/*
 * Wraps an OrderResultResponse in an OrderResult, built on the Default dispatcher. The orderId
 * getter reads data.orderId from the retained response on each access.
 */
package com.velvinor.partner.data.repositories.mapper

import com.velvinor.partner.data.api.model.OrderResultResponse
import com.velvinor.partner.domain.OrderResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object OrderResultResponseMapper {

    suspend fun map(orderResultResponse: OrderResultResponse): OrderResult = withContext(Dispatchers.Default) {
        object : OrderResult {
            override val orderId: Int
                get() = orderResultResponse.data.orderId
        }
    }

}
