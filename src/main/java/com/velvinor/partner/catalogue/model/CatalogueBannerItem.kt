/*
 * Wraps a list of discount banner entries as a single catalogue row.
 */
package com.velvinor.partner.catalogue.model

import com.velvinor.partner.loyalty_discount_ui.AnimatedDiscountBannerItem

data class CatalogueBannerItem(
    val discountItems: List<AnimatedDiscountBannerItem>,
) : CatalogueItem {
    /**
     * Any two banner items count as the same row, so a changed discount list is reported as a
     * content change rather than a new row.
     */
    override fun isSameItem(otherItem: CatalogueItem): Boolean {
        return otherItem is CatalogueBannerItem
    }

    override fun isSameContent(otherItem: CatalogueItem): Boolean {
        return otherItem is CatalogueBannerItem && otherItem.discountItems == discountItems
    }
}
