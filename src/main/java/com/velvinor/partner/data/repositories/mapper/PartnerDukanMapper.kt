/*
 * Copies a retailer API record into a database entity, replacing null text fields with empty
 * strings and null coordinates with 0.0.
 */
package com.velvinor.partner.data.repositories.mapper

import com.velvinor.partner.data.api.model.PartnerDukanRetailerData
import com.velvinor.partner.data.database.entity.PartnerDukanRetailerEntity

object PartnerDukanMapper {
    fun mapRetailerData(partnerDukanRetailerResponse: PartnerDukanRetailerData): PartnerDukanRetailerEntity {
        // Arguments are positional, so their order must match the entity constructor. subDistrict,
        // images, landMart, the web shop URLs, partnerWebShopId and mirrorPartnerSubDomain are
        // passed through unchanged, with no default. A retailer with no lat or lng lands at 0.0,
        // 0.0.
        return PartnerDukanRetailerEntity(
            partnerDukanRetailerResponse.id,
            partnerDukanRetailerResponse.ownerName ?: "",
            partnerDukanRetailerResponse.shopName ?: "",
            partnerDukanRetailerResponse.streetAddress ?: "",
            partnerDukanRetailerResponse.subDistrict,
            partnerDukanRetailerResponse.district ?: "",
            partnerDukanRetailerResponse.town ?: "",
            partnerDukanRetailerResponse.state ?: "",
            partnerDukanRetailerResponse.stateCode ?: "",
            partnerDukanRetailerResponse.countryName ?: "",
            partnerDukanRetailerResponse.areaPinCode ?: "",
            partnerDukanRetailerResponse.language ?: "",
            partnerDukanRetailerResponse.images,
            partnerDukanRetailerResponse.landMart,
            partnerDukanRetailerResponse.webShopURL,
            partnerDukanRetailerResponse.webShopURLWithParameter,
            partnerDukanRetailerResponse.partnerWebShopId,
            partnerDukanRetailerResponse.mirrorPartnerSubDomain,
            partnerDukanRetailerResponse.lat ?: 0.0,
            partnerDukanRetailerResponse.lng ?: 0.0,
        )
    }
}
