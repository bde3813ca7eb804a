/*
 * Represents an input row labelled by a string resource. All such rows count as one row, and their
 * content changes only when the title resource id changes.
 */
package com.velvinor.partner.order_feedback.model

import androidx.annotation.StringRes

data class FeedbackInputViewItem(
    @StringRes val title: Int
) : FeedbackItem {

    override fun isSameContent(otherItem: FeedbackItem): Boolean {
        return otherItem is FeedbackInputViewItem && otherItem.title == title
    }

    override fun isSameItem(otherItem: FeedbackItem): Boolean {
        return otherItem is FeedbackInputViewItem
    }

    override fun generatePayloadFor(differentItem: FeedbackItem): Collection<Any>? {
        return null
    }
}
