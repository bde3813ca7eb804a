package com.velvinor.partner.domain

/** An address found for a location; each part may be unknown. */
interface GeoLocationAddress {
    val pinCode: Int?
    val state: String?
    val district: String?
    val subDistrict: String?
    val address: String?
    val country: String?
}
