/*
 * Wraps a product listing response: required message text, its data payload as
 * RetailerProductOfData, and an optional numeric code.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NearByRetailerProductResponse(
    @Json(name = "message")
    val message: String,
    @Json(name = "data")
    val data: RetailerProductOfData,
    @Json(name = "code")
    val code: Int?,

    )
