package com.velvinor.partner.domain

/** Changes to a shipping address; null leaves a field as it is. */
data class ShippingAddressUpdate(
    val id: Int,
    val pinCode: Int? = null,
    val address: String? = null,
    val address2: String? = null,
    val country: String? = null,
    val state: String? = null,
    val district: String? = null,
    val subDistrict: String? = null,
    val town: String? = null,
    val name: String? = null,
    val phoneNumber: String? = null
)
