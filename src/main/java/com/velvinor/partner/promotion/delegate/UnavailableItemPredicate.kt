/*
 * Matches only PromotionUnavailableItem entries for the unavailable delegate. The list and
 * position are cast to check their types but do not affect the result.
 */
package com.velvinor.partner.promotion.delegate

import com.velvinor.partner.promotion.model.PromotionDetailsItem
import com.velvinor.partner.promotion.model.PromotionUnavailableItem

class UnavailableItemPredicate : (Any, Any, Any) -> Any {
    override fun invoke(item: Any, items: Any, position: Any): Any {
        // Arguments are expected to be (PromotionDetailsItem, List, Int)
        item as PromotionDetailsItem
        items as List<*>
        (position as Number).toInt()
        return item is PromotionUnavailableItem
    }
}
