/*
 * Returns a constant false, whatever the item, list or position, so an adapter that consults it
 * sends every item to other delegates.
 */
package com.velvinor.partner.promotion.delegate

import com.velvinor.partner.promotion.model.PromotionDetailsItem

object CatalogueLoadingItemMatcher : Function3<PromotionDetailsItem,
        @kotlin.jvm.JvmSuppressWildcards List<PromotionDetailsItem>, Int, Boolean> {
    
    override fun invoke(item: PromotionDetailsItem,
                        items: List<PromotionDetailsItem>,
                        position: Int): Boolean {
        // This delegate matches no item.
        return false
    }
}
