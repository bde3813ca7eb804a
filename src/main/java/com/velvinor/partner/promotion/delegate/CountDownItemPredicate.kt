/*
 * Accepts an item for the countdown delegate only when it is a countdown item; the item list and
 * position are not consulted.
 */
package com.velvinor.partner.promotion.delegate

import com.velvinor.partner.promotion.model.PromotionDetailsCountdownItem
import com.velvinor.partner.promotion.model.PromotionDetailsItem

object CountDownItemPredicate : Function3<PromotionDetailsItem, List<PromotionDetailsItem>, Int, Boolean> {
    override fun invoke(
        item: PromotionDetailsItem,
        items: List<PromotionDetailsItem>,
        position: Int
    ): Boolean {
        return item is PromotionDetailsCountdownItem
    }
}
