/*
 * Holds one payment record from JSON. Several keys are renamed: "amount" becomes orderAmount,
 * "transaction_ref_id" becomes txnId and "status" becomes paymentStatus. The amount is a Double
 * and the date stays a raw string.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentResponse(
    @Json(name = "id") val id: Int,
    @Json(name = "type") val type: String,
    @Json(name = "date") val date: String,
    @Json(name = "bank_name") val bankName: String,
    @Json(name = "amount") val orderAmount: Double,
    @Json(name = "transaction_ref_id") val txnId: String,
    @Json(name = "order_id") val orderId: String,
    @Json(name = "vpa") val vpa: String,
    @Json(name = "status") val paymentStatus: String
)
