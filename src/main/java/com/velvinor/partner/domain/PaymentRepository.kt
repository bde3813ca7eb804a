/*
 * Declares the payment operations behind the checkout and payment history screens. The lookups
 * deliver flows of Resource. preparePaymentData returns its JSONObject directly. storePaymentId
 * and the three update methods return Unit, so a caller never sees whether the report reached the
 * backend.
 */
package com.velvinor.partner.domain

import kotlinx.coroutines.flow.Flow
import org.json.JSONObject

/** Payments: their list, the bank details and balance, and reporting a payment's outcome. */
interface PaymentRepository {

    fun getBankDetails(): Flow<Resource<VirtualAccount>>

    fun getClosingBalance(): Flow<Resource<ClosingBalance>>

    /**
     * Takes the order id as a String, while Payment.orderId is an Int.
     */
    fun getPODPaymentMethod(orderId: String): Flow<Resource<PODPaymentMethod>>

    fun getPayments(options: PaymentFilterAndSortOptions): Flow<Resource<List<Payment>>>

    /** The options handed to the payment checkout. */
    fun preparePaymentData(amount: Float, userMobileNumber: String, userMailId: String): JSONObject

    fun storePaymentId(paymentId: String)

    /**
     * Reports a failed payment with its status, the local payment id, amount and order.
     */
    fun updateFailurePayment(
        status: String,
        paymentId: String,
        paymentMethodName: String,
        amount: Float,
        paymentMethod: String,
        orderId: String
    )

    /**
     * Reports the outcome of a PelraVex credit payment with the same fields as the failure report.
     */
    fun updatePelraVexPaymentStatus(
        paymentMethodName: String,
        amount: Float,
        paymentMethod: String,
        status: String,
        paymentId: String,
        orderId: String
    )

    /**
     * Adds the gateway's payment id, signature and order id to the fields of the other two
     * reports.
     */
    fun updateSuccessfulPayment(
        gatewayPaymentId: String,
        razorPaySignature: String,
        razorPayOrderID: String,
        status: String,
        paymentId: String,
        paymentMethodName: String,
        amount: Float,
        paymentMethod: String,
        orderId: String
    )
}
