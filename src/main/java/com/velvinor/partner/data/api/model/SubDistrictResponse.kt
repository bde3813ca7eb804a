/*
 * Holds an optional sub-district string, JSON key "tehsil", defaulting to null.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubDistrictResponse(
        @Json(name = "tehsil")
        val subDistrict: String? = null
)
