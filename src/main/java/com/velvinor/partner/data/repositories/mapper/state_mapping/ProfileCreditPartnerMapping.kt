/*
 * Ties each dealer credit partner value to its API key and stored integer for the StateMapping
 * lookups.
 */
package com.velvinor.partner.data.repositories.mapper.state_mapping

import com.velvinor.partner.domain.DealerProfile

internal object ProfileCreditPartnerMapping : StateMapping<String, Int, DealerProfile.CreditPartner> {

    /**
     * Id 0 is the "not_available" entry, so a stored 0 reads back as NOT_AVAILABLE. Keys outside
     * these three throw NoSuchElementException rather than defaulting to it.
     */
    override val values = setOf(
        ApiKeyMapping<String, Int, DealerProfile.CreditPartner>(
            apiKey = "not_available",
            databaseId = 0,
            domainState = DealerProfile.CreditPartner.NOT_AVAILABLE
        ),
        ApiKeyMapping<String, Int, DealerProfile.CreditPartner>(
            apiKey = "pelravex",
            databaseId = 1,
            domainState = DealerProfile.CreditPartner.PELRAVEX
        ),
        ApiKeyMapping<String, Int, DealerProfile.CreditPartner>(
            apiKey = "indifi",
            databaseId = 2,
            domainState =
                DealerProfile.CreditPartner.INDIFI
        ),
    )

}
