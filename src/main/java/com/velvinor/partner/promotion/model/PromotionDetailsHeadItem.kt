/*
 * Non-null title, subtitle, message and image strings form one details list entry, identified by
 * type alone.
 */
package com.velvinor.partner.promotion.model

data class PromotionDetailsHeadItem(
    val title: String,
    val subTitle: String,
    val message: String,
    val image: String
) : PromotionDetailsItem {

    override fun isSameContent(otherItem: PromotionDetailsItem): Boolean {
        // Content matches only when all four strings are equal, so any text or image change
        // rebinds.
        return otherItem is PromotionDetailsHeadItem && this
            .title == otherItem.title && this
            .subTitle == otherItem.subTitle && this
            .message == otherItem.message && this
            .image == otherItem.image
    }

    override fun isSameItem(otherItem: PromotionDetailsItem): Boolean =
        otherItem is PromotionDetailsHeadItem
}
