/*
 * Immutable Moshi model for a product request detail reply, where message and data are required
 * and code is optional.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductRequestDetailResponse(
    @Json(name = "message") val message: String,
    @Json(name = "data") val data: ProductRequestDetailData,
    @Json(name = "code") val code: Int?
)
