/*
 * Routes items to the header delegate by runtime type only.
 */
package com.velvinor.partner.promotion.delegate

import com.velvinor.partner.promotion.model.PromotionDetailsCatalogueHeadItem
import com.velvinor.partner.promotion.model.PromotionDetailsItem

object CatalogueHeaderItemMatcher : Function3<PromotionDetailsItem,
        @kotlin.jvm.JvmSuppressWildcards List<PromotionDetailsItem>, Int, Boolean> {
    
    override fun invoke(item: PromotionDetailsItem,
                        items: List<PromotionDetailsItem>,
                        position: Int): Boolean {
        // The list and position are unused, so every PromotionDetailsCatalogueHeadItem matches, at
        // any position.
        return item is PromotionDetailsCatalogueHeadItem
    }
}
