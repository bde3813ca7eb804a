/*
 * Ties each cart status to its API key and stored integer, for conversion through the StateMapping
 * lookups.
 */
package com.velvinor.partner.data.repositories.mapper.state_mapping

import com.velvinor.partner.domain.CartStatus

internal object CartStatusMapping : StateMapping<String, Int, CartStatus> {

    /**
     * Keys, ids and statuses must each stay unique. For example, getDomainFromDatabase(2) gives
     * PROCESSED, while 3 throws NoSuchElementException.
     */
    override val values = setOf(
        ApiKeyMapping<String, Int, CartStatus>(
            apiKey = "NEW",
            databaseId = 0,
            domainState = CartStatus.NEW
        ),
        ApiKeyMapping<String, Int, CartStatus>(
            apiKey = "ABANDONED",
            databaseId = 1,
            domainState = CartStatus.ABANDONED
        ),
        ApiKeyMapping<String, Int, CartStatus>(
            apiKey = "PROCESSED",
            databaseId = 2,
            domainState = CartStatus.PROCESSED
        ),
    )

}
