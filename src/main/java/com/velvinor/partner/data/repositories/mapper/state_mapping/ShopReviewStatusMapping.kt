/*
 * Pairs the two review statuses with stored ids and domain values. ShopResponseMapper reduces
 * every API status to VERIFIED or UNKNOWN first, so lookups only ever receive these two keys.
 */
package com.velvinor.partner.data.repositories.mapper.state_mapping

import com.velvinor.partner.domain.Shop

internal object ShopReviewStatusMapping : StateMapping<String, Int, Shop.ReviewStatus> {
    override val values = setOf(
        ApiKeyMapping(
            apiKey = "VERIFIED",
            databaseId = 0,
            domainState = Shop.ReviewStatus.VERIFIED,
        ),
        ApiKeyMapping(
            apiKey = "UNKNOWN",
            databaseId = 1,
            domainState = Shop.ReviewStatus.UNKNOWN,
        ),
    )
}
