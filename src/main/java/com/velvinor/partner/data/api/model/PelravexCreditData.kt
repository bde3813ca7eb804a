/*
 * Credit record with six required, non-null values, where the JSON key "status" fills
 * bannerStatus, maxLimit is an Int and availableLimit a Float.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PelravexCreditData(
    @Json(name = "status") val bannerStatus: String,
    @Json(name = "maxLimit") val maxLimit: Int,
    @Json(name = "availableLimit") val availableLimit: Float,
    @Json(name = "validity") val validity: String,
    @Json(name = "inactiveReason") val inactiveReason: String,
    @Json(name = "createdAt") val createdAt: String
)
