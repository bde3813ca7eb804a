/*
 * Address record whose JSON key tehsil maps to subDistrict and area_pincode maps to pinCode. Only
 * subDistrict, district and state are nullable. The pin code and coordinates are carried as
 * strings.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddressByGstinResponse(
    @Json(name = "name")
    val name: String,
    @Json(name = "business_legal_name")
    val businessLegalName: String,
    @Json(name = "address")
    val address: String,
    @Json(name = "tehsil")
    val subDistrict: String?,
    @Json(name = "district")
    val district: String?,
    @Json(name = "state")
    val state: String?,
    @Json(name = "area_pincode")
    val pinCode: String,
    @Json(name = "latitude")
    val latitude: String,
    @Json(name = "longitude")
    val longitude: String
)
