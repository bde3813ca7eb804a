/*
 * Represents the order-cancelled row. Any two such items match on identity and on content.
 */
package com.velvinor.partner.order_feedback.model

data class FeedbackOrderCancelledItem(
    val orderId: Long = 0,
    val packageName: String? = null
) : FeedbackItem {
    /**
     * orderId and packageName are ignored here, so items for different orders still compare as
     * unchanged.
     */
    override fun isSameContent(otherItem: FeedbackItem): Boolean = otherItem is FeedbackOrderCancelledItem

    override fun isSameItem(otherItem: FeedbackItem): Boolean = otherItem is FeedbackOrderCancelledItem

    override fun generatePayloadFor(differentItem: FeedbackItem): Collection<Any>? = null
}
