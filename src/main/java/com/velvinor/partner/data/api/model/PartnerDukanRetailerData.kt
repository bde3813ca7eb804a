/*
 * Describes a retailer's shop as received from the API: its id, owner and shop names, address
 * parts, language, images, webshop links and coordinates. Only id and images are non-nullable, so
 * the generated Moshi adapter fails to parse a response that lacks either of them. Every other
 * field may be absent or null. Latitude and longitude are read as JSON numbers.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PartnerDukanRetailerData(
    @Json(name = "id") val id: String,
    @Json(name = "owner_full_name") val ownerName: String?,
    @Json(name = "shop_name") val shopName: String?,
    @Json(name = "street_address") val streetAddress: String?,
    @Json(name = "sub_district") val subDistrict: String?,
    @Json(name = "district") val district: String?,
    @Json(name = "town") val town: String?,
    @Json(name = "state") val state: String?,
    @Json(name = "state_code") val stateCode: String?,
    @Json(name = "country") val countryName: String?,
    @Json(name = "area_pincode") val areaPinCode: String?,
    @Json(name = "language") val language: String?,
    @Json(name = "images") val images: List<ImageObject>,
    @Json(name = "landmark") val landMart: String?,
    @Json(name = "webshop_url") val webShopURL: String?,
    @Json(name = "webshop_url_with_params") val webShopURLWithParameter: String?,
    @Json(name = "partner_webshop_id") val partnerWebShopId: String?,
    @Json(name = "mirror_partner_webshop_subdomain") val mirrorPartnerSubDomain: String?,
    @Json(name = "latitude") val lat: Double?,
    @Json(name = "longitude") val lng: Double?
)
