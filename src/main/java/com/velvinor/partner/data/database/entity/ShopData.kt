/*
 * Pairs a stored shop row with its image rows and presents them as the domain Shop, forwarding
 * each field to the wrapped ShopEntity on every read.
 */
package com.velvinor.partner.data.database.entity

import com.velvinor.partner.data.repositories.mapper.state_mapping.getDomainFromDatabase
import com.velvinor.partner.data.repositories.mapper.state_mapping.ShopReviewStatusMapping
import com.velvinor.partner.domain.Shop

/**
 * Alias name, town, country, landmark and additional info stay on ShopEntity and are not exposed
 * through Shop.
 */
data class ShopData(
    val shop: ShopEntity,
    override val images: List<ShopImageEntity>
) : Shop {
    /**
     * These are getters, not copies, so they always reflect the wrapped entity, and nullable
     * columns stay nullable.
     */
    override val id: Int get() = shop.id
    override val name: String get() = shop.name
    override val ownerName: String? get() = shop.ownerName
    override val ownerPhoneNumber: String? get() = shop.ownerPhoneNumber
    override val webShopURL: String? get() = shop.webShopURL
    override val address: String? get() = shop.address
    override val district: String get() = shop.district
    override val subDistrict: String get() = shop.subDistrict
    override val state: String get() = shop.state
    override val pinCode: String get() = shop.pinCode
    // Resolves the stored review status id to its domain value
    override val reviewStatus: Shop.ReviewStatus
        get() = getDomainFromDatabase(ShopReviewStatusMapping.values, shop.reviewStatusId)
}
