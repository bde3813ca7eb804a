/*
 * Holds one retailer shop record and exposes it through PartnerDukanRetailerData, so code typed
 * against that interface can read its address, language, images, web shop links and coordinates.
 */
package com.velvinor.partner.data.database.entity

import com.velvinor.partner.data.api.model.ImageObject
import com.velvinor.partner.domain.dukaan.PartnerDukanRetailerData

/**
 * id, countryName, landMark and mirrorPartnerSubDomain are not overrides, so they are readable
 * only through this type, not through the interface.
 */
data class PartnerDukanRetailerEntity(
    val id: String,
    override val ownerName: String,
    override val shopName: String,
    override val streetAddress: String,
    override val subDistrict: String?,
    override val district: String,
    override val town: String,
    override val state: String,
    override val stateCode: String,
    val countryName: String,
    override val areaPinCode: String,
    override val language: String,
    override val images: List<ImageObject>,
    val landMark: String?,
    override val webShopURL: String?,
    override val webShopURLWithParams: String?,
    override val partnerWebShopId: String?,
    val mirrorPartnerSubDomain: String?,
    override val lat: Double,
    override val lng: Double,
) : PartnerDukanRetailerData
