/*
 * Request body for editing a profile address, where only address_id is required and every other
 * field, including the Int area_pincode, defaults to null.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EditProfileAddressRequest(
   @Json(name = "address_id") val id: Int,
    @Json(name = "area_pincode")
    val pinCode: Int? = null,
    @Json(name = "address")
    val address: String? = null,
    @Json(name = "address2")
    val address2: String? = null,
    @Json(name = "country")
    val country: String? = null,
    @Json(name = "state")
    val state: String? = null,
    @Json(name = "district")
    val district: String? = null,
    @Json(name = "tehsil")
    val subDistrict: String? = null,
    @Json(name = "gram")
    val town: String? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "phone")
    val phoneNumber: String? = null,
)
