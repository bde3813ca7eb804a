/*
 * Represents one row holding the whole option list. All option rows count as one row, and their
 * content matches only when the two lists are equal under List equality.
 */
package com.velvinor.partner.order_feedback.model

import com.velvinor.partner.order_feedback.Option

data class FeedbackOptionItem(val options: List<Option>): FeedbackItem {

    override fun isSameContent(otherItem: FeedbackItem) =
        otherItem is FeedbackOptionItem && otherItem.options == options

    override fun isSameItem(otherItem: FeedbackItem) =
        otherItem is FeedbackOptionItem

    override fun generatePayloadFor(differentItem: FeedbackItem): Collection<Any>? = null
}
