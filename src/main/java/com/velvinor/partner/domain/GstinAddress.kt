package com.velvinor.partner.domain

/** The business address registered under a GSTIN. */
interface GstinAddress {
    val businessLegalName: String
    val name: String
    val state: String
    val district: String
    val subDistrict: String
    val pinCode: String
    val address: String
    val latitude: Float
    val longitude: Float
}
