/*
 * Claims a position for the loyalty delegate only when the item is a
 * HomeLoyaltyDiscountBannerItem; the list and position arguments are ignored.
 */
package com.velvinor.partner.home.delegate

import com.velvinor.partner.home.model.HomeItem
import com.velvinor.partner.home.model.HomeLoyaltyDiscountBannerItem

internal object LoyaltyItemPredicate : (HomeItem, List<HomeItem>, Int) -> Boolean {

    override fun invoke(item: HomeItem, list: List<HomeItem>, position: Int): Boolean {
        return item is HomeLoyaltyDiscountBannerItem
    }
}
