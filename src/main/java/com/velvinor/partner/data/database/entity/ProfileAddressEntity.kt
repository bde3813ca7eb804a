/*
 * Holds one profile address; ShippingAddress sees the id, default flag, location fields and
 * landmark, but not name, country or phone number.
 */
package com.velvinor.partner.data.database.entity

import com.velvinor.partner.domain.ShippingAddress

/**
 * Landmark defaults to empty when omitted, and phoneNumber may be null.
 */
data class ProfileAddressEntity(
    override val id: Int,
    override val isDefault: Boolean,
    val name: String,
    val country: String,
    override val state: String,
    override val district: String,
    override val subDistrict: String,
    override val town: String,
    override val address: String,
    override val pinCode: Int,
    val phoneNumber: String?,
    override val landmark: String? = ""
) : ShippingAddress
