package com.velvinor.partner.domain

/** A new shipping address. */
data class ShippingAddressTemplate(
    val state: String,
    val district: String,
    val subDistrict: String,
    val town: String?,
    val pinCode: Int,
    val address: String,
    val country: String = "India",
    val name: String? = null,
    val phoneNumber: String? = null
)
