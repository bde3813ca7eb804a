/*
 * Ties each farmer request status to its API key and stored integer for the StateMapping lookups.
 */
package com.velvinor.partner.data.repositories.mapper.state_mapping

import com.velvinor.partner.domain.FarmerRequest

internal object FarmerRequestStatusMapping : StateMapping<String, Int, FarmerRequest.Status> {

    /**
     * Lookups match whole entries, so the key text need not match the status name:
     * getDomainFromApi("CANCELLED_RETAILER_NA") returns CANCELLED_BY_CCA, and
     * getDatabaseFromDomain of that status returns 3.
     */
    override val values = setOf(
        ApiKeyMapping(
            apiKey = "NEW",
            databaseId = 0,
            domainState = FarmerRequest.Status.NEW
        ),
        ApiKeyMapping(
            apiKey = "CONFIRMED",
            databaseId = 1,
            domainState = FarmerRequest.Status.CONFIRMED
        ),
        ApiKeyMapping(
            apiKey = "CANCELLED_PRODUCT_NA",
            databaseId = 2,
            domainState = FarmerRequest.Status.CANCELLED_BY_RETAILER
        ),
        ApiKeyMapping(
            apiKey = "CANCELLED_RETAILER_NA",
            databaseId = 3,
            domainState = FarmerRequest.Status.CANCELLED_BY_CCA
        ),
    )
}
