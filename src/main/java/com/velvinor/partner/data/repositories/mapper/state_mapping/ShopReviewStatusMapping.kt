package com.velvinor.partner.data.repositories.mapper.state_mapping

import com.velvinor.partner.domain.Shop

object ShopReviewStatusMapping {
    /**
     * ShopResponseMapper turns every status other than VERIFIED into UNKNOWN, so these two entries
     * cover every lookup it makes.
     */
    val values = setOf(
        ApiKeyMapping(
            apiValue = "VERIFIED",
            databaseValue = 0,
            domainValue = Shop.ReviewStatus.VERIFIED,
        ),
        ApiKeyMapping(
            apiValue = "UNKNOWN",
            databaseValue = 1,
            domainValue = Shop.ReviewStatus.UNKNOWN,
        ),
    )
}
