package com.velvinor.partner.domain

/** The regions a pin code belongs to. */
interface Locality {
    val state: String?
    val district: String?
    val subDistrict: String?
}
