/*
 * Flat row of a shop's stored fields; the review status is kept as an integer id that ShopData
 * maps to a domain value.
 */
package com.velvinor.partner.data.database.entity

data class ShopEntity(
    val id: Int,
    val reviewStatusId: Int,
    val name: String,
    val aliasName: String?,
    val address: String?,
    val town: String?,
    val subDistrict: String,
    val district: String,
    val state: String,
    val country: String,
    val pinCode: String,
    val additionalInfo: String?,
    val landmark: String?,
    val ownerName: String?,
    val ownerPhoneNumber: String?,
    val webShopURL: String?
)
