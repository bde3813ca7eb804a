/*
 * Selects the discount delegate for any HomeLoyaltyDiscountItem, regardless of the surrounding
 * list or position.
 */
package com.velvinor.partner.home.delegate

import com.velvinor.partner.home.model.HomeItem
import com.velvinor.partner.home.model.HomeLoyaltyDiscountItem

internal object HomeDiscountItemMatcher : (HomeItem, List<HomeItem>, Int) -> Boolean {
    override fun invoke(item: HomeItem, items: List<HomeItem>, index: Int): Boolean {
        return item is HomeLoyaltyDiscountItem
    }
}
