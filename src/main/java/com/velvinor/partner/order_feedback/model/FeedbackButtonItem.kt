/*
 * Represents the send-button row for list diffing. Any two button items are the same row, and
 * their content differs only when the enabled flag does.
 */
package com.velvinor.partner.order_feedback.model

data class FeedbackButtonItem(
    val isSendButtonEnabled: Boolean = false
) : FeedbackItem {

    override fun isSameContent(otherItem: FeedbackItem): Boolean {
        return otherItem is FeedbackButtonItem && otherItem.isSendButtonEnabled == isSendButtonEnabled
    }

    override fun isSameItem(otherItem: FeedbackItem): Boolean {
        return otherItem is FeedbackButtonItem
    }

    /**
     * No payload is generated for any pair of items.
     */
    override fun generatePayloadFor(differentItem: FeedbackItem): Collection<Any>? {
        return null
    }
}
