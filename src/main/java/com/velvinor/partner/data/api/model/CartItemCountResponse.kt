/*
 * Wraps the server's cart-count reply, where message and data are required and code may be null.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartItemCountResponse(
    @Json(name = "message")
    val message: String,
    @Json(name = "data")
    val countData: CountData,
    @Json(name = "code")
    val code: Int?,
)
