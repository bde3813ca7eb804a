/*
 * Body of a paid-transaction request, mapped by the @Json key names rather than the property
 * names. The four nullable strings may be absent or null in JSON; the remaining six fields must be
 * present.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransactionPaidRequest(

    @Json(name = "gateway_payment_id")
    val gateWayPaymentId: String?,

    @Json(name = "razorpay_payment_signature")
    val razorPaySignature: String?,

    @Json(name = "razorpay_order_id")
    val razorPayOrderId: String?,

    @Json(name = "status")
    val status: String,

    @Json(name = "date")
    val date: String,

    @Json(name = "type")
    val type: String,

    @Json(name = "amount")
    val amount: Float,

    @Json(name = "description")
    val description: String,

    @Json(name = "order_id")
    val orderId: String?,

    @Json(name = "payment_gateway")
    val gateway: String
)
