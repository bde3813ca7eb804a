/*
 * Immutable Moshi model for a product request reply carrying a message, a required data object and
 * an optional code.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductRequestResponse(
    @Json(name = "message") val message: String,
    @Json(name = "data") val data: ProductRequestDataObject,
    @Json(name = "code") val code: Int?
)
