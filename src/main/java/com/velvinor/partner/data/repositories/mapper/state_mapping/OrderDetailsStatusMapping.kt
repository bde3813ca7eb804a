/*
 * Ties each order details status to its API key and stored integer, so values can move between the
 * API, the database and the domain through the StateMapping lookups.
 */
package com.velvinor.partner.data.repositories.mapper.state_mapping

import com.velvinor.partner.domain.OrderDetails

internal object OrderDetailsStatusMapping : StateMapping<String, Int, OrderDetails.Status> {

    /**
     * Ids 0 to 4 follow entry order. For example, "Shipped" maps to SHIPPED and id 3, and an id of
     * 5 throws NoSuchElementException.
     */
    override val values = setOf(
        ApiKeyMapping(
            apiKey = "Review",
            databaseId = 0,
            domainState = OrderDetails.Status.REVIEW
        ),
        ApiKeyMapping(
            apiKey = "Pending",
            databaseId = 1,
            domainState = OrderDetails.Status.PENDING
        ),
        ApiKeyMapping(
            apiKey = "Approval_Pending",
            databaseId = 2,
            domainState = OrderDetails.Status.APPROVAL_PENDING
        ),
        ApiKeyMapping(
            apiKey = "Shipped",
            databaseId = 3,
            domainState = OrderDetails.Status.SHIPPED
        ),
        ApiKeyMapping(
            apiKey = "Rejected",
            databaseId = 4,
            domainState = OrderDetails.Status.REJECTED
        ),
    )
}
