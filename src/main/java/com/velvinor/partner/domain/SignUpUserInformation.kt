package com.velvinor.partner.domain

/** What a new dealer enters to sign up. */
data class SignUpUserInformation(
    val companyName: String,
    val phoneNumber: String,
    val address: String,
    val town: String?,
    val subDistrict: String,
    val district: String,
    val state: String,
    val pinCode: String,
    val country: String = "India",
    val gstin: String? = null,
    val gstinAddress: GstinAddress? = null,
    val geoLocationAddress: GeoLocationAddress? = null
)
