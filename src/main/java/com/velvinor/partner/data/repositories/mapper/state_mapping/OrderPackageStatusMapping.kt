/*
 * Ties each order package status to its API key and stored integer for the StateMapping lookups.
 */
package com.velvinor.partner.data.repositories.mapper.state_mapping

import com.velvinor.partner.domain.OrderPackage

internal object OrderPackageStatusMapping : StateMapping<String, Int, OrderPackage.Status> {

    /**
     * Shares its keys and ids 0 to 2 with the order details mapping, but id 3 here means
     * "Complete", so a stored number is only meaningful alongside the mapping that wrote it.
     */
    override val values = setOf(
        ApiKeyMapping(
            apiKey = "Review",
            databaseId = 0,
            domainState = OrderPackage.Status.REVIEW
        ),
        ApiKeyMapping(
            apiKey = "Pending",
            databaseId = 1,
            domainState = OrderPackage.Status.PENDING
        ),
        ApiKeyMapping(
            apiKey = "Approval_Pending",
            databaseId = 2,
            domainState = OrderPackage.Status.APPROVAL_PENDING
        ),
        ApiKeyMapping(
            apiKey = "Complete",
            databaseId = 3,
            domainState = OrderPackage.Status.COMPLETE
        ),
    )
}
