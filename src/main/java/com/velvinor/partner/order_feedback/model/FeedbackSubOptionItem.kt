/*
 * Represents one row holding a titled sub-option list. All sub-option rows count as one row.
 */
package com.velvinor.partner.order_feedback.model

import androidx.annotation.StringRes

import com.velvinor.partner.order_feedback.SubOption

data class FeedbackSubOptionItem(
    @StringRes val title: Int,
    val subOptions: List<SubOption>
) : FeedbackItem {

    /**
     * title is not compared: items with different titles but equal subOptions lists count as
     * unchanged content.
     */
    override fun isSameContent(otherItem: FeedbackItem) =
        otherItem is FeedbackSubOptionItem && otherItem.subOptions == subOptions

    override fun isSameItem(otherItem: FeedbackItem) =
        otherItem is FeedbackSubOptionItem

    override fun generatePayloadFor(differentItem: FeedbackItem): Collection<Any>? = null
}
