/*
 * Builds an order id request stamped with today's date, fixed fourth and fifth values, and the
 * payment method enum's name.
 */
package com.velvinor.partner.data.repositories.creator

import com.velvinor.partner.data.api.model.OrderIdRequest
import com.velvinor.partner.domain.PaymentMethod
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object OrderIdRequestCreator {

    suspend fun create(
        paymentMethod: String,
        amount: Float,
        orderId: String?,
        paymentMethodName: PaymentMethod
    ): OrderIdRequest = withContext(Dispatchers.Default) {

        // Uses the device clock and default time zone; a new formatter per call avoids sharing a
        // SimpleDateFormat, which is not thread-safe.
        val yyyyMMdd = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date())

        OrderIdRequest(
            yyyyMMdd,
            paymentMethod,
            amount,
            "",
            "INITIATED",
            orderId,
            paymentMethodName.name
        )
    }
}
