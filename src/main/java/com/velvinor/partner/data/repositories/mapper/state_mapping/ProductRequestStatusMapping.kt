/*
 * Ties each product request status to its lower-case API key and stored integer, so repository
 * mappers can convert among the three through the StateMapping lookups.
 */
package com.velvinor.partner.data.repositories.mapper.state_mapping

import com.velvinor.partner.domain.ProductRequest

internal object ProductRequestStatusMapping : StateMapping<String, Int, ProductRequest.Status> {
    /**
     * Seven entries with ids 0 to 6 in entry order. Lookups compare strings exactly, so
     * "rejected_by_user" gives REJECTED_BY_USER and id 5, while "REJECTED_BY_USER" or an id of 7
     * throws NoSuchElementException.
     */
    override val values = setOf(
        ApiKeyMapping(
            apiKey = "new",
            databaseId = 0,
            domainState = ProductRequest.Status.NEW
        ),
        ApiKeyMapping(
            apiKey = "pending",
            databaseId = 1,
            domainState = ProductRequest.Status.PENDING
        ),
        ApiKeyMapping(
            apiKey = "review",
            databaseId = 2,
            domainState = ProductRequest.Status.REVIEW
        ),
        ApiKeyMapping(
            apiKey = "confirm",
            databaseId = 3,
            domainState = ProductRequest.Status.CONFIRM
        ),
        ApiKeyMapping(
            apiKey = "rejected_by_admin",
            databaseId = 4,
            domainState = ProductRequest.Status.REJECTED_BY_ADMIN
        ),
        ApiKeyMapping(
            apiKey = "rejected_by_user",
            databaseId = 5,
            domainState = ProductRequest.Status.REJECTED_BY_USER
        ),
        ApiKeyMapping(
            apiKey = "expired",
            databaseId = 6,
            domainState = ProductRequest.Status.EXPIRED
        ),
    )
}
