package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only message is required; code and data may be absent or null.
 */
@JsonClass(generateAdapter = true)
data class CartResponse(
        @Json(name = "message") val message: String,
        @Json(name = "code") val code: Int?,
        @Json(name = "data") val data: CartResponseData?
)
