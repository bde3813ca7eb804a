/*
 * Describes a JSON object of seven fields, read and written by OrderIdRequestJsonAdapter; only
 * order_id may be null, and payment_gateway maps to gateway.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderIdRequest(
    @Json(name = "date") val date: String,
    @Json(name = "type") val type: String,
    @Json(name = "amount") val amount: Float,
    @Json(name = "description") val description: String,
    @Json(name = "status") val status: String,
    @Json(name = "order_id") val orderId: String?,
    @Json(name = "payment_gateway") val gateway: String
)
