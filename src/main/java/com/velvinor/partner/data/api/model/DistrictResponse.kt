/*
 * Maps an optional district key; when it is absent, district keeps its default.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DistrictResponse(
    @Json(name = "district") val district: String? = null
)
