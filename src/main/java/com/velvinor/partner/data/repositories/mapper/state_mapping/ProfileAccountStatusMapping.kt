/*
 * Ties each dealer account status to its API key and stored integer for the StateMapping lookups.
 */
package com.velvinor.partner.data.repositories.mapper.state_mapping

import com.velvinor.partner.domain.DealerProfile

internal object ProfileAccountStatusMapping : StateMapping<String, Int, DealerProfile.AccountStatus> {

    /**
     * For example, getDatabaseFromApi("temporarily_active") returns 1, and
     * getApiFromDomain(DEACTIVATED) returns "deactivated". Unknown keys throw
     * NoSuchElementException.
     */
    override val values = setOf(
        ApiKeyMapping<String, Int, DealerProfile.AccountStatus>(
            apiKey = "active",
            databaseId = 0,
            domainState = DealerProfile.AccountStatus.ACTIVE
        ),
        ApiKeyMapping(
            apiKey = "temporarily_active",
            databaseId = 1,
            domainState = DealerProfile.AccountStatus.TEMPORARILY_ACTIVE
        ),
        ApiKeyMapping(
            apiKey = "deactivated",
            databaseId = 2,
            domainState = DealerProfile.AccountStatus.DEACTIVATED
        )
    )
}
