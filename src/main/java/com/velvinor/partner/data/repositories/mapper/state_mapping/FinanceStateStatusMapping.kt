/*
 * Ties each finance state status to its API key and stored integer for the StateMapping lookups.
 */
package com.velvinor.partner.data.repositories.mapper.state_mapping

import com.velvinor.partner.domain.FinanceState

internal object FinanceStateStatusMapping : StateMapping<String, Int, FinanceState.Status> {

    /**
     * Keys are matched exactly, case included: "Approved" gives ACTIVE and id 0, but "approved"
     * throws NoSuchElementException.
     */
    override val values = setOf(
        ApiKeyMapping(
            apiKey = "Approved",
            databaseId = 0,
            domainState = FinanceState.Status.ACTIVE
        ),
        ApiKeyMapping(
            apiKey = "new_request_pending",
            databaseId = 1,
            domainState = FinanceState.Status.PENDING_APPLY
        ),
        ApiKeyMapping(
            apiKey = "increase_request_pending",
            databaseId = 2,
            domainState = FinanceState.Status.PENDING_INCREASE
        )
    )
}
