package com.velvinor.partner.data.repositories.mapper.state_mapping

import com.velvinor.partner.domain.ShopStatuses

object ShopClaimStatusMapping {
    /**
     * databaseValue is what the entities store. Renumbering an entry would change the meaning of
     * rows already saved with the old number.
     */
    val values = setOf(
        ApiKeyMapping(
            apiValue = "NOT_CLAIMED",
            databaseValue = 0,
            domainValue = ShopStatuses.ClaimStatus.NOT_CLAIMED,
        ),
        ApiKeyMapping(
            apiValue = "REQUEST_SUBMITTED",
            databaseValue = 1,
            domainValue = ShopStatuses.ClaimStatus.REQUEST_SUBMITTED,
        ),
        ApiKeyMapping(
            apiValue = "CLAIMED",
            databaseValue = 2,
            domainValue = ShopStatuses.ClaimStatus.CLAIMED,
        ),
    )
}
