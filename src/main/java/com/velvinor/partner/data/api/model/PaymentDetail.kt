/*
 * Describes one payment read from JSON: its id, method and method type, amount as a Float, status,
 * and creation time kept as a raw string.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentDetail(
    @Json(name = "payment_id") val id: Int,
    @Json(name = "payment_method") val method: String,
    @Json(name = "method_type") val methodType: String,
    @Json(name = "amount") val amount: Float,
    @Json(name = "status") val status: String,
    @Json(name = "creation_time") val creationTime: String
)
