/*
 * Holds the sign-up payload, mapping each Kotlin property to a differently named JSON key;
 * SignUpRequestJsonAdapter reads and writes these same keys.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only the last three properties are nullable, so only those may be absent or null in incoming
 * JSON.
 */
@JsonClass(generateAdapter = true)
data class SignUpRequest(
        @Json(name = "name") val companyName: String,
        @Json(name = "phone") val phoneNumber: String,
        @Json(name = "address") val address: String,
        @Json(name = "tehsil") val subDistrict: String,
        @Json(name = "district") val district: String,
        @Json(name = "state") val state: String,
        @Json(name = "country") val country: String,
        @Json(name = "type") val type: String,
        @Json(name = "zip") val pinCode: String,
        @Json(name = "geolocation_address") val geoLocationAddress: GeoLocationAddress,
        @Json(name = "sms") val canReceiveSms: Int,
        @Json(name = "mail") val canReceiveMail: Int,
        @Json(name = "push") val canReceivePush: Int,
        @Json(name = "gstin") val gstin: String?,
        @Json(name = "gstin_address") val gstinAddress: GstinAddress?,
        @Json(name = "business_legal_name") val businessLegalName: String?,
)
