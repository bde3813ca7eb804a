/*
 * Builds the request bodies that report a payment's outcome, each built inside withContext on the
 * Default dispatcher, so callers suspend until the object is ready. A failed outcome carries only
 * its status. A paid outcome carries the gateway payment id, signature and gateway order id. The
 * fuller status request also stamps the current date and records the amount, method and gateway
 * name. The object keeps no state, so the calls can be made in any order.
 */
package com.velvinor.partner.data.repositories.creator

import com.velvinor.partner.data.api.model.TransactionFailedRequest
import com.velvinor.partner.data.api.model.TransactionPaidRequest

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object PaymentStatusRequestCreator {
    suspend fun createFailedRequest(status: String): TransactionFailedRequest =
        withContext(Dispatchers.Default) {
            return@withContext TransactionFailedRequest(
                status = status
            )
        }

    /**
     * Only the four arguments carry data here: date, type, description, orderId and gateway are
     * set to empty strings and amount to 0.0f.
     */
    suspend fun createPaidRequest(
        gatewayPaymentId: String,
        razorPaySignature: String,
        razorPayOrderID: String,
        status: String
    ): TransactionPaidRequest = withContext(Dispatchers.Default) {
        return@withContext TransactionPaidRequest(
            gateWayPaymentId = gatewayPaymentId,
            razorPaySignature = razorPaySignature,
            razorPayOrderId = razorPayOrderID,
            status = status,
            date = "",
            type = "",
            amount = 0.0f,
            description = "",
            orderId = "",
            gateway = ""
        )
    }

    /**
     * The nullable gateway id, signature and order id pass through exactly as given, null
     * included, so a caller can report a status before the gateway has returned them.
     */
    suspend fun createPaymentStatusRequest(
        gatewayPaymentId: String?,
        razorPaySignature: String?,
        razorPayOrderId: String?,
        status: String,
        paymentMethod: String,
        amount: Float,
        orderId: String?,
        paymentMethodName: String
    ): TransactionPaidRequest = withContext(Dispatchers.Default) {
        // Uses the device clock and default time zone at call time, giving a four-digit year,
        // two-digit month and two-digit day joined by hyphens; the fixed English locale keeps the
        // digits Western.
        val date: String = SimpleDateFormat(
            "yyyy-MM-dd", Locale.ENGLISH
        ).format(Date())
        // The orderId argument goes into the request's orderId, while its description is left
        // empty.
        return@withContext TransactionPaidRequest(
            gateWayPaymentId = gatewayPaymentId,
            razorPaySignature = razorPaySignature,
            razorPayOrderId = razorPayOrderId,
            status = status,
            date = date,
            type = paymentMethod,
            amount = amount,
            description = "",
            orderId = orderId,
            gateway = paymentMethodName
        )
    }
}
