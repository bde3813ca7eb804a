/*
 * Describes a locality as six optional strings that all default to null; the JSON keys
 * "area_pincode" and "tehsil" fill pinCode and subDistrict.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GeoLocalityResponse(
    @Json(name = "address") val address: String? = null,
    @Json(name = "area_pincode") val pinCode: String? = null,
    @Json(name = "country") val country: String? = null,
    @Json(name = "state") val state: String? = null,
    @Json(name = "district") val district: String? = null,
    @Json(name = "tehsil") val subDistrict: String? = null,
)
