package com.velvinor.partner.domain.dukaan

/** What the retailer fills in to create or update the web shop. */
interface PartnerDukanRequest {
    val origin: String
    val countryCode: String
    val countryName: String
    val callingEnabled: Boolean
    val messagingEnabled: Boolean
    val whatsAppEnabled: Boolean
    val ownerFullName: String
    val shopName: String
    val state: String?
    val stateCode: String
    val district: String?
    val subDistrict: String?
    val town: String?
    val areaPinCode: String?
    val streetAddress: String
    val landmark: String?
    val longitude: Double
    val latitude: Double
    val language: String
}
