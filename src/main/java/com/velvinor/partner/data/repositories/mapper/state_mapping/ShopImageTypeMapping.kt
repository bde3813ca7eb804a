package com.velvinor.partner.data.repositories.mapper.state_mapping

import com.velvinor.partner.domain.Shop

object ShopImageTypeMapping {
    /**
     * The API strings carry a STORE_ prefix that the domain names lack. For example, STORE_OWNER
     * maps to OWNER and is stored as 0.
     */
    val values = setOf(
        ApiKeyMapping(
            apiValue = "STORE_OWNER",
            databaseValue = 0,
            domainValue = Shop.Image.Type.OWNER,
        ),
        ApiKeyMapping(
            apiValue = "STORE_FRONT",
            databaseValue = 1,
            domainValue = Shop.Image.Type.SHOP_FRONT,
        ),
        ApiKeyMapping(
            apiValue = "STORE_INTERIOR",
            databaseValue = 2,
            domainValue = Shop.Image.Type.SHOP_INTERIOR,
        ),
    )
}
