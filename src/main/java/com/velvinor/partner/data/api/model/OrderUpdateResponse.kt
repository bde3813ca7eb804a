/*
 * Order update reply listing product updates, with products defaulting to an empty list.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderUpdateResponse(
    @Json(name = "products")
    val products: List<OrderProductUpdate> = emptyList()
)
