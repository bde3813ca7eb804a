/*
 * Request body for placing an order: a shipping address id and purchase packages, plus an optional
 * request flag and request id that both default to null.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderRequest(
    @Json(name = "shipping_address_id")
    val shippingAddress: Int,
    @Json(name = "purchasePackages")
    val purchasePackages: List<PurchasePackages>,
    @Json(name = "is_request")
    val isRequest: Boolean? = null,
    @Json(name = "request_id")
    val requestId: Int? = null
)
