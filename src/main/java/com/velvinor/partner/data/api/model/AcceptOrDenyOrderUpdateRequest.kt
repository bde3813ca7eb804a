/*
 * Moshi request body with an order id, an accept flag and order detail ids, under snake_case JSON
 * keys.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AcceptOrDenyOrderUpdateRequest(
    @Json(name = "purchase_id")
    val orderId: Int,
    @Json(name = "accepted")
    val isAccepted: Boolean,
    @Json(name = "order_detail_ids")
    val orderDetailIds: List<Int>
)
