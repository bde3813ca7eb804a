/*
 * All three place fields are optional and default to null; the JSON key "tehsil" fills
 * subDistrict.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocalityResponse(
    @Json(name = "state")
    val state: String? = null,
    @Json(name = "district")
    val district: String? = null,
    @Json(name = "tehsil")
    val subDistrict: String? = null
)
