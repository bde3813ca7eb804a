/*
 * Holds the request body that carries a cart line's quantity and status.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartItemRequest(
    @Json(name = "quantity")
    val quantity: Int,
    @Json(name = "status")
    val status: String
)
