/*
 * Carries three required strings from an order-id response, mapped from their JSON names, and
 * exposes them through OrderIdScheme.
 */
package com.velvinor.partner.data.api.model

import com.velvinor.partner.domain.OrderIdScheme
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderIdResponse(
        @Json(name = "id") override val id: String,
        @Json(name = "razorpay_order_id") override val razorPayOrderId: String,
        @Json(name = "razorpay_key_id") override val razorPayKey: String
) : OrderIdScheme
