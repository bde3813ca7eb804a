/*
 * Sends an item to the feedback delegate by its type alone. The list and position arguments are
 * ignored.
 */
package com.velvinor.partner.promotion.delegate

import com.velvinor.partner.promotion.model.PromotionDetailsItem
import com.velvinor.partner.promotion.model.PromotionFeedbackItem

internal object FeedbackItemMatcher : Function3<PromotionDetailsItem, List<Any>, Int, Boolean> {
    override fun invoke(item: PromotionDetailsItem, list: List<Any>, index: Int) =
        item is PromotionFeedbackItem
}
