/*
 * Holds the owner and shop names, address fields, state code, pin code, language, images and
 * coordinates. The web shop URLs and the partner web shop id may be null.
 */
package com.velvinor.partner.domain.dukaan

/** The retailer's web shop as the backend holds it. */
interface PartnerDukanRetailerData {
    val ownerName: String
    val shopName: String
    val streetAddress: String
    val subDistrict: String?
    val district: String
    val town: String
    val state: String
    val stateCode: String
    val areaPinCode: String
    val language: String
    val images: List<PartnerDukanImages>
    val webShopURL: String?
    val webShopURLWithParams: String?
    val partnerWebShopId: String?
    val lat: Double
    val lng: Double
}
