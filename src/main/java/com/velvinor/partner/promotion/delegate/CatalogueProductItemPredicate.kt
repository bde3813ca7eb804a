/*
 * Lets the product row delegate accept an item only when it is a product item model; the item list
 * and position are ignored.
 */
package com.velvinor.partner.promotion.delegate

import com.velvinor.partner.promotion.model.PromotionDetailsItem
import com.velvinor.partner.promotion.model.PromotionDetailsProductItemModel

object CatalogueProductItemPredicate : Function3<PromotionDetailsItem, List<PromotionDetailsItem>, Int, Boolean> {
    override fun invoke(
        item: PromotionDetailsItem,
        items: List<PromotionDetailsItem>,
        position: Int
    ): Boolean {
        return item is PromotionDetailsProductItemModel
    }
}
