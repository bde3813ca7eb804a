package com.velvinor.partner.data.repositories.creator

import com.velvinor.partner.data.api.model.TransactionFailedRequest
import com.velvinor.partner.data.api.model.TransactionPaidRequest

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object PaymentStatusRequestCreator {
    /**
     * Runs on Dispatchers.Default, so callers need a coroutine but may call it from the main
     * thread.
     */
    suspend fun createFailedRequest(status: String): TransactionFailedRequest =
        withContext(Dispatchers.Default) {
            return@withContext TransactionFailedRequest(
                status = status
            )
        }

    /**
     * Carries only the gateway ids and status; every other field gets a fixed default and no date
     * is set.
     */
    suspend fun createPaidRequest(
        gatewayPaymentId: String,
        razorPaySignature: String,
        razorPayOrderID: String,
        status: String
    ): TransactionPaidRequest = withContext(Dispatchers.Default) {
        return@withContext TransactionPaidRequest(
            paymentId = gatewayPaymentId,
            razorpaySignature = razorPaySignature,
            razorpayOrderID = razorPayOrderID,
            paymentStatus = status,
            transactionDate = "",
            paymentMode = "",
            amount = 0.0f,
            orderId = "",
            transactionId = "",
            paymentMethodName = ""
        )
    }

    suspend fun createPaymentStatusRequest(
        gatewayPaymentId: String,
        razorPaySignature: String,
        razorPayOrderID: String,
        status: String,
        paymentMethod: String,
        amount: Float,
        orderId: String,
        paymentMethodName: String
    ): TransactionPaidRequest = withContext(Dispatchers.Default) {
        // Locale.ENGLISH keeps ASCII digits on any device locale; the day comes from the device
        // clock in its default time zone.
        val date: String = SimpleDateFormat(
            "yyyy-MM-dd", Locale.ENGLISH
        ).format(Date())
        // The orderId argument goes into transactionId, while the request's own orderId field is
        // left empty.
        return@withContext TransactionPaidRequest(
            paymentId = gatewayPaymentId,
            razorpaySignature = razorPaySignature,
            razorpayOrderID = razorPayOrderID,
            paymentStatus = status,
            transactionDate = date,
            paymentMode = paymentMethod,
            amount = amount,
            orderId = "",
            transactionId = orderId,
            paymentMethodName = paymentMethodName
        )
    }
}
