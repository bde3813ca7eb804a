/*
 * Matches an item to the button row by type alone: true only for a FeedbackButtonItem, with items
 * and position left unused.
 */
package com.velvinor.partner.order_feedback.delegate

import com.velvinor.partner.order_feedback.model.FeedbackButtonItem
import com.velvinor.partner.order_feedback.model.FeedbackItem

internal object FeedbackButtonItemMatcher :
    (
    @ParameterName("item") FeedbackItem,
    @ParameterName("items") List<*>,
    @ParameterName("position") Int
) -> Boolean {

    override fun invoke(item: FeedbackItem, items: List<*>, position: Int): Boolean {
        return item is FeedbackButtonItem
    }

}
