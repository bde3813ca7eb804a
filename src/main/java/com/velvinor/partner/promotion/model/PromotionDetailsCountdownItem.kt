/*
 * Entry holding a time value that both diff comparisons ignore.
 */
package com.velvinor.partner.promotion.model

data class PromotionDetailsCountdownItem(val time: Long = 0L) : PromotionDetailsItem {

    /**
     * So a time of 5000 versus 4000 still counts as unchanged content.
     */
    override fun isSameContent(otherItem: PromotionDetailsItem): Boolean =
        otherItem is PromotionDetailsCountdownItem

    override fun isSameItem(otherItem: PromotionDetailsItem): Boolean =
        otherItem is PromotionDetailsCountdownItem
}
