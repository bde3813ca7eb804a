/*
 * Stateless singleton entry that matches only itself for both identity and content, so the diff
 * never reports it as changed.
 */
package com.velvinor.partner.promotion.model

object PromotionDetailsContentLoadingItem : PromotionDetailsItem {

    override fun isSameContent(otherItem: PromotionDetailsItem): Boolean =
        otherItem is PromotionDetailsContentLoadingItem

    override fun isSameItem(otherItem: PromotionDetailsItem): Boolean =
        otherItem is PromotionDetailsContentLoadingItem
}
