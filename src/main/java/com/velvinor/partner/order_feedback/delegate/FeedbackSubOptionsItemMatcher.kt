/*
 * Matches an item to the sub-options row by type alone: true only for a FeedbackSubOptionItem,
 * with items and position left unused.
 */
package com.velvinor.partner.order_feedback.delegate

import com.velvinor.partner.order_feedback.model.FeedbackItem
import com.velvinor.partner.order_feedback.model.FeedbackSubOptionItem

internal object FeedbackSubOptionsItemMatcher :
    (
    @ParameterName("item") FeedbackItem,
    @ParameterName("items") List<*>,
    @ParameterName("position") Int
) -> Boolean {

    override fun invoke(item: FeedbackItem, items: List<*>, position: Int): Boolean {
        return item is FeedbackSubOptionItem
    }

}
