/*
 * A discount-category row: a list of category entries plus a flag for the see-all button. The
 * content differs when either the list or the flag changes.
 */
package com.velvinor.partner.home.model

class HomeLoyaltyDiscountItem(
    val discountItems: List<DiscountCategoryItem>,
    val showSeeAllButton: Boolean,
) : HomeItem {
    override fun isSameItem(otherItem: HomeItem): Boolean =
        otherItem is HomeLoyaltyDiscountItem

    override fun isSameContent(otherItem: HomeItem): Boolean =
        otherItem is HomeLoyaltyDiscountItem &&
                otherItem.discountItems == discountItems &&
                otherItem.showSeeAllButton == showSeeAllButton

    /**
     * This is a data class, so list equality in isSameContent compares entries field by field. A
     * change to discountPercent alone, say from 10.0 to 15.0, marks the row as changed.
     */
    data class DiscountCategoryItem(
        val categoryId: Int,
        val discountPercent: Float,
        val categoryImage: String,
        val categoryName: String,
    )
}
