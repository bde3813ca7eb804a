/*
 * Holds an order result, mapping JSON names such as order_by and approved onto differently named
 * Kotlin properties.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderResultData(
    @Json(name = "approved") val isApproved: Int,
    @Json(name = "order_by") val userId: Int,
    @Json(name = "order_id") val orderId: Int,
    @Json(name = "shipping_address") val shippingAddress: String
)
