/*
 * Single start-shopping button row; as an object it matches only itself, on both item and content.
 */
package com.velvinor.partner.promotion.model

object PromotionStartShoppingButtonItem : PromotionDetailsItem {

    override fun isSameContent(otherItem: PromotionDetailsItem): Boolean = otherItem is PromotionStartShoppingButtonItem
    override fun isSameItem(otherItem: PromotionDetailsItem): Boolean = otherItem is PromotionStartShoppingButtonItem
}
