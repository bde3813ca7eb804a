/*
 * Ties each payment status to its API key and stored integer for the StateMapping lookups.
 */
package com.velvinor.partner.data.repositories.mapper.state_mapping

import com.velvinor.partner.domain.Payment

internal object PaymentStatusMapping : StateMapping<String, Int, Payment.Status> {

    /**
     * Ids follow entry order, not any order of events: SENT is 4 while CONFIRMED is 2. Renumbering
     * an entry makes a previously stored number read back as whichever status now holds it.
     */
    override val values = setOf(
        ApiKeyMapping(
            apiKey = "INITIATED",
            databaseId = 0,
            domainState = Payment.Status.INITIATED
        ),
        ApiKeyMapping(
            apiKey = "REJECTED",
            databaseId = 1,
            domainState = Payment.Status.REJECTED
        ),
        ApiKeyMapping(
            apiKey = "CONFIRMED",
            databaseId = 2,
            domainState = Payment.Status.CONFIRMED
        ),
        ApiKeyMapping(
            apiKey = "REFUNDED",
            databaseId = 3,
            domainState = Payment.Status.REFUNDED
        ),
        ApiKeyMapping(
            apiKey = "SENT",
            databaseId = 4,
            domainState = Payment.Status.SENT
        ),
    )
}
