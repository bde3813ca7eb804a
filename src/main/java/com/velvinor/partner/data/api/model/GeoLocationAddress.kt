/*
 * Describes a full address as seven required strings; JSON "gram" fills town, "tehsil" fills
 * subDistrict and "area_pincode" fills pinCode.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GeoLocationAddress(
    @Json(name = "address") val address: String,
    @Json(name = "area_pincode") val pinCode: String,
    @Json(name = "gram") val town: String,
    @Json(name = "tehsil") val subDistrict: String,
    @Json(name = "district") val district: String,
    @Json(name = "state") val state: String,
    @Json(name = "country") val country: String,
)
