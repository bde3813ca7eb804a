/*
 * Stores one shop image row, linked to its shop by shopId, and presents it as a Shop.Image whose
 * type and adaptive URL are built on each read.
 */
package com.velvinor.partner.data.database.entity

import com.velvinor.partner.data.repositories.mapper.state_mapping.getDomainFromDatabase
import com.velvinor.partner.data.AdaptiveUrlImpl
import com.velvinor.partner.data.repositories.mapper.state_mapping.ShopImageTypeMapping
import com.velvinor.partner.domain.AdaptiveUrl
import com.velvinor.partner.domain.Shop

data class ShopImageEntity(
    val id: String,
    val shopId: Int,
    val typeId: Int,
    val url: String
) : Shop.Image {
    // Resolves the stored image type id to its domain value
    override val type: Shop.Image.Type
        get() = getDomainFromDatabase(ShopImageTypeMapping.values, typeId)

    /**
     * Wraps the raw url; a new wrapper is made on every access.
     */
    override val adaptiveUrl: AdaptiveUrl
        get() = AdaptiveUrlImpl(url)
}
