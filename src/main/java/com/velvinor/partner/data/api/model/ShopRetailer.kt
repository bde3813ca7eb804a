/*
 * Retailer record as sent by the API, mapping snake_case JSON keys onto Kotlin properties.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Non-null properties without defaults, such as id, name and pinCode, have no fallback, so the
 * JSON must provide them. Images defaults to an empty list, and additionalInfo is read from the
 * key addintional_info exactly as spelled.
 */
@JsonClass(generateAdapter = true)
data class ShopRetailer(
    @Json(name = "id")
    val id: Int,
    @Json(name = "review_status")
    val reviewStatus : String,
    @Json(name = "name")
    val name : String,
    @Json(name = "alias")
    val aliasName : String? = null,
    @Json(name = "address")
    val address : String?,
    @Json(name = "town")
    val town : String? = null ,
    @Json(name = "sub_district")
    val subDistrict : String,
    @Json(name = "district")
    val district : String,
    @Json(name = "state")
    val state : String,
    @Json(name = "country")
    val country : String,
    @Json(name = "area_pincode")
    val pinCode : String,
    @Json(name = "images")
    val images : List<ShopImage>? = listOf(),
    @Json(name = "addintional_info")
    val additionalInfo : String? = null,
    @Json(name = "landmark")
    val landmark : String?,
    @Json(name = "proprietor_name")
    val ownerName: String?,
    @Json(name = "proprietor_phone_number")
    val ownerPhoneNumber: String?,
    @Json(name = "webshop_url")
    val webShopURL: String?,
)
