/*
 * Groups a shop row with its image rows, without domain mapping.
 */
package com.velvinor.partner.data.database.entity

data class ShopInsertData(
    val shop: ShopEntity,
    val images: List<ShopImageEntity>
)
