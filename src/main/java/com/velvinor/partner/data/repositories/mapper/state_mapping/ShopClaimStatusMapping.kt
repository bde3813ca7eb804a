package com.velvinor.partner.data.repositories.mapper.state_mapping

import com.velvinor.partner.domain.ShopStatuses

internal object ShopClaimStatusMapping : StateMapping<String, Int, ShopStatuses.ClaimStatus> {
    /**
     * databaseId is what the entities store. Renumbering an entry would change the meaning of
     * rows already saved with the old number.
     */
    override val values = setOf(
        ApiKeyMapping(
            apiKey = "NOT_CLAIMED",
            databaseId = 0,
            domainState = ShopStatuses.ClaimStatus.NOT_CLAIMED,
        ),
        ApiKeyMapping(
            apiKey = "REQUEST_SUBMITTED",
            databaseId = 1,
            domainState = ShopStatuses.ClaimStatus.REQUEST_SUBMITTED,
        ),
        ApiKeyMapping(
            apiKey = "CLAIMED",
            databaseId = 2,
            domainState = ShopStatuses.ClaimStatus.CLAIMED,
        ),
    )
}
