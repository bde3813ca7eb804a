/*
 * Holds one saved profile address, mapping snake_case JSON keys such as area_pincode and tehsil to
 * properties. name and town default to empty text when their keys are absent. isDefault is the
 * only mutable property.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileAddressResponse(
    @Json(name = "address_id")
    val id: Int,
    @Json(name = "is_default")
    var isDefault: Int,
    @Json(name = "name")
    val name: String? = "",
    @Json(name = "address")
    val address: String,
    @Json(name = "area_pincode")
    val pinCode: Int,
    @Json(name = "country")
    val country: String,
    @Json(name = "state")
    val state: String,
    @Json(name = "district")
    val district: String,
    @Json(name = "tehsil")
    val subDistrict: String,
    @Json(name = "gram")
    val town: String? = "",
    @Json(name = "phone")
    val phoneNumber: String?,
)
