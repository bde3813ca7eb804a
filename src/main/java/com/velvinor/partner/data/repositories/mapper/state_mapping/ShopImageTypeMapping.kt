/*
 * Links each API image-type key to the integer kept in ShopImageEntity.typeId and to its domain
 * type. Domain names differ from API keys; for example, STORE_FRONT becomes SHOP_FRONT. Both image
 * mappers resolve typeId here.
 */
package com.velvinor.partner.data.repositories.mapper.state_mapping

import com.velvinor.partner.domain.Shop

internal object ShopImageTypeMapping : StateMapping<String, Int, Shop.Image.Type> {
    override val values = setOf(
        ApiKeyMapping(
            apiKey = "STORE_OWNER",
            databaseId = 0,
            domainState = Shop.Image.Type.OWNER,
        ),
        ApiKeyMapping(
            apiKey = "STORE_FRONT",
            databaseId = 1,
            domainState = Shop.Image.Type.SHOP_FRONT,
        ),
        ApiKeyMapping(
            apiKey = "STORE_INTERIOR",
            databaseId = 2,
            domainState = Shop.Image.Type.SHOP_INTERIOR,
        ),
    )
}
