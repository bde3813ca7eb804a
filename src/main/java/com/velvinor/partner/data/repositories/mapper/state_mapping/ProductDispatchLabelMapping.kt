/*
 * Ties each product dispatch label to its API key and stored integer for the StateMapping lookups.
 */
package com.velvinor.partner.data.repositories.mapper.state_mapping

import com.velvinor.partner.domain.ProductDispatchLabel

internal object ProductDispatchLabelMapping : StateMapping<String, Int, ProductDispatchLabel> {

    /**
     * Two of the API keys carry a DISPATCH_ prefix that the domain names drop. For example,
     * getDomainFromApi("DISPATCH_WITHIN_DAYS") returns WITHIN_DAYS with id 1, while the bare
     * "WITHIN_DAYS" throws NoSuchElementException.
     */
    override val values = setOf(
        ApiKeyMapping<String, Int, ProductDispatchLabel>(
            apiKey = "DISPATCH_IMMEDIATELY",
            databaseId = 0,
            domainState = ProductDispatchLabel.IMMEDIATELY
        ),
        ApiKeyMapping<String, Int, ProductDispatchLabel>(
            apiKey = "DISPATCH_WITHIN_DAYS",
            databaseId = 1,
            domainState = ProductDispatchLabel.WITHIN_DAYS
        ),
        ApiKeyMapping<String, Int, ProductDispatchLabel>(
            apiKey = "AVAILABLE_ON_REQUEST",
            databaseId = 2,
            domainState = ProductDispatchLabel.AVAILABLE_ON_REQUEST
        ),
    )
}
