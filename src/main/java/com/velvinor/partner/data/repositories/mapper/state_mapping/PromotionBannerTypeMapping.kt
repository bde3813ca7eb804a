/*
 * Ties each promotion banner call-to-action type to its API key and stored integer for the
 * StateMapping lookups.
 */
package com.velvinor.partner.data.repositories.mapper.state_mapping

import com.velvinor.partner.domain.PromotionBannerCallToActionType

internal object PromotionBannerTypeMapping : StateMapping<String, Int, PromotionBannerCallToActionType> {

    /**
     * Four entries, ids 0 to 3. For example, getDomainFromDatabase(3) returns WHATSAPP and
     * getApiFromDomain(LANDING_PAGE) returns "LANDING_PAGE". An unlisted key or id throws
     * NoSuchElementException.
     */
    override val values = setOf(
        ApiKeyMapping(
            apiKey = "PRODUCT",
            databaseId = 0,
            domainState = PromotionBannerCallToActionType.PRODUCT
        ),
        ApiKeyMapping(
            apiKey = "PHONE",
            databaseId = 1,
            domainState = PromotionBannerCallToActionType.PHONE
        ),
        ApiKeyMapping(
            apiKey = "LANDING_PAGE",
            databaseId = 2,
            domainState = PromotionBannerCallToActionType.LANDING_PAGE
        ),
        ApiKeyMapping(
            apiKey = "WHATSAPP",
            databaseId = 3,
            domainState = PromotionBannerCallToActionType.WHATSAPP
        ),
    )

}
