package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Response to a product update request
 */
@JsonClass(generateAdapter = true)
data class UpdateProductRequestResponse(
        @Json(name = "code") val code: Int,
        @Json(name = "message") val message: String
)
