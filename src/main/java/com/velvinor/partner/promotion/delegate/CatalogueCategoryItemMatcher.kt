/*
 * Decides whether the category delegate handles an item, judging only by the item's runtime type.
 */
package com.velvinor.partner.promotion.delegate

import com.velvinor.partner.promotion.model.PromotionDetailsItem
import com.velvinor.partner.promotion.model.PromotionProductCategoryItem

object CatalogueCategoryItemMatcher : Function3<PromotionDetailsItem,
        @kotlin.jvm.JvmSuppressWildcards List<PromotionDetailsItem>, Int, Boolean> {
    
    override fun invoke(item: PromotionDetailsItem,
                        items: List<PromotionDetailsItem>,
                        position: Int): Boolean {
        // The list and position are ignored, so a PromotionProductCategoryItem matches wherever it
        // sits.
        return item is PromotionProductCategoryItem
    }
}
