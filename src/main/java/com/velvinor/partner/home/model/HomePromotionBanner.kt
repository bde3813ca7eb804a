/*
 * Home entry for the promotion banner list and its loading state, matched by type and compared on
 * both fields.
 */
package com.velvinor.partner.home.model

import com.velvinor.partner.domain.PromotionBannerItem

data class HomePromotionBanner(
    val bannerItems: List<PromotionBannerItem> = emptyList(),
    val isLoading: Boolean = false
) : HomeItem {
    override fun isSameItem(otherItem: HomeItem): Boolean {
        return otherItem is HomePromotionBanner
    }

    /**
     * Switching isLoading from true to false while keeping the same banner items still reports
     * changed content.
     */
    override fun isSameContent(otherItem: HomeItem): Boolean {
        return otherItem is HomePromotionBanner &&
            otherItem.bannerItems == bannerItems &&
            otherItem.isLoading == isLoading
    }
}
