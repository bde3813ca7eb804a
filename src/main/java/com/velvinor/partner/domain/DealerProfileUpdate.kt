package com.velvinor.partner.domain

/** Changes to the dealer's profile; null leaves a field as it is. */
data class DealerProfileUpdate(
    val companyName: String? = null,
    val userName: String? = null,
    val email: String? = null,
    val imageUpdate: ReplaceDealerImage? = null,
    val address: String? = null,
    val town: String? = null,
    val subDistrict: String? = null,
    val district: String? = null,
    val state: String? = null,
    val country: String? = null,
    val pinCode: String? = null,
    val gstin: String? = null,
    val canReceiveSms: Boolean? = null,
    val canReceivePush: Boolean? = null
)
