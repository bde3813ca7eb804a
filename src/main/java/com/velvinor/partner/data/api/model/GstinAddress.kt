/*
 * Carries one address record read from JSON, mapping snake_case keys to properties; every field is
 * a non-null String, including latitude and longitude, and the key tehsil fills subDistrict.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GstinAddress(
    @Json(name = "business_legal_name") val businessLegalName: String,
    @Json(name = "address") val address: String,
    @Json(name = "tehsil") val subDistrict: String,
    @Json(name = "district") val district: String,
    @Json(name = "state") val state: String,
    @Json(name = "country") val country: String,
    @Json(name = "area_pincode") val pinCode: String,
    @Json(name = "latitude") val latitude: String,
    @Json(name = "longitude") val longitude: String
)
