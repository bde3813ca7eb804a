/*
 * A row wrapping a list of animated discount banners. It is not a data class, so the content check
 * is written out. Rows match by type and differ when the lists are unequal, and List equality
 * compares the elements in order.
 */
package com.velvinor.partner.home.model

import com.velvinor.partner.loyalty_discount_ui.AnimatedDiscountBannerItem

class HomeLoyaltyDiscountBannerItem(
    val discountItems: List<AnimatedDiscountBannerItem>,
) : HomeItem {
    override fun isSameItem(otherItem: HomeItem): Boolean =
        otherItem is HomeLoyaltyDiscountBannerItem

    override fun isSameContent(otherItem: HomeItem): Boolean =
        otherItem is HomeLoyaltyDiscountBannerItem &&
                otherItem.discountItems == discountItems
}
