/*
 * Ties each promotion notification type to its API key and stored integer for the StateMapping
 * lookups.
 */
package com.velvinor.partner.data.repositories.mapper.state_mapping

import com.velvinor.partner.domain.PromotionNotification

internal object PromotionNotificationTypeMapping : StateMapping<String, Int, PromotionNotification.Type> {

    /**
     * The key "Yes/No" maps to FEEDBACK_QUESTION and id 2. Matching is exact, so "yes/no" throws
     * NoSuchElementException.
     */
    override val values = setOf(
        ApiKeyMapping(
            apiKey = "Product",
            databaseId = 0,
            domainState = PromotionNotification.Type.PRODUCT
        ),
        ApiKeyMapping(
            apiKey = "Category",
            databaseId = 1,
            domainState = PromotionNotification.Type.CATEGORY
        ),
        ApiKeyMapping(
            apiKey = "Yes/No",
            databaseId = 2,
            domainState = PromotionNotification.Type.FEEDBACK_QUESTION
        ),
    )

}
