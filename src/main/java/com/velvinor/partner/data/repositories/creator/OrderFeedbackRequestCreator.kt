/*
 * Wraps a rating and feedback text unchanged into an order feedback request on the default
 * dispatcher, with no checks on either value.
 */
package com.velvinor.partner.data.repositories.creator

import com.velvinor.partner.data.api.model.OrderFeedbackRequestData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object OrderFeedbackRequestCreator {

    suspend fun create(
        rating: Int,
        feedback: String
    ): OrderFeedbackRequestData = withContext(Dispatchers.Default) {
        OrderFeedbackRequestData(rating, feedback)
    }
}
