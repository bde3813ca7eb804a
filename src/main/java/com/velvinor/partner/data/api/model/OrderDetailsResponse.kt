/*
 * Maps an order's JSON object onto typed fields, renaming keys such as "id", "approved" and
 * "order_status". "approved", "rejected" and "fulfilled" arrive as integers, and "payment" is the
 * only nullable field, with no default.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderDetailsResponse(
        @Json(name = "id")
        val orderId: Int,
        @Json(name = "shipping_address")
        val shippingAddress: String,
        @Json(name = "approved")
        val isApproved: Int,
        @Json(name = "order_status")
        val status: String,
        @Json(name = "quantity")
        val quantity: Int,
        @Json(name = "rejected")
        val rejected: Int,
        @Json(name = "fulfilled")
        val fulfilled: Int,
        @Json(name = "creation_time")
        val creationTime: String,
        @Json(name = "order_packages")
        val orderPackages: List<OrderPackage>,
        @Json(name = "payment")
        val payments: List<PaymentDetail>?
)
