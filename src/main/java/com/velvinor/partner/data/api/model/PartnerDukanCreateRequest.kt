/*
 * Carries the fields sent to create a partner shop, and Moshi writes each one under the snake_case
 * key named in its @Json annotation.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Seven fields are nullable: state, state_code, district, sub_district, town, area_pincode and
 * landmark. All other fields, including the three Boolean contact flags and both coordinates, must
 * be supplied. Longitude is declared before latitude, so calls that pass arguments by position
 * must keep that order.
 */
@JsonClass(generateAdapter = true)
data class PartnerDukanCreateRequest(
    @Json(name = "origin")
    val origin: String,
    @Json(name = "country_code")
    val countryCode: String,
    @Json(name = "country_name")
    val countryName: String,
    @Json(name = "calling_enabled")
    val callingEnabled: Boolean,
    @Json(name = "messaging_enabled")
    val messagingEnabled: Boolean,
    @Json(name = "whatsapp_enabled")
    val whatsappEnabled: Boolean,
    @Json(name = "owner_full_name")
    val ownerFullName: String,
    @Json(name = "shop_name")
    val shopName: String,
    @Json(name = "state")
    val state: String?,
    @Json(name = "state_code")
    val stateCode: String?,
    @Json(name = "district")
    val district: String?,
    @Json(name = "sub_district")
    val subDistrict: String?,
    @Json(name = "town")
    val town: String?,
    @Json(name = "area_pincode")
    val areaPincode: String?,
    @Json(name = "street_address")
    val streetAddress: String,
    @Json(name = "landmark")
    val landmark: String?,
    @Json(name = "longitude")
    val longitude: Double,
    @Json(name = "latitude")
    val latitude: Double,
    @Json(name = "language")
    val language: String
)
