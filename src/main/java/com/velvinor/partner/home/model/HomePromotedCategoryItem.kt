/*
 * Promoted category home entry; unlike the entries keyed by type, several can sit side by side and
 * are told apart by id.
 */
package com.velvinor.partner.home.model

import com.velvinor.partner.domain.PromotedCategoryProduct

data class HomePromotedCategoryItem(
    val id: Int,
    val categoryName: String? = null,
    val categoryProducts: List<PromotedCategoryProduct> = emptyList(),
    val isLoading: Boolean = false
) : HomeItem {
    /**
     * Matching by id lets one category's entry update in place while entries for other categories
     * stay distinct.
     */
    override fun isSameItem(otherItem: HomeItem): Boolean {
        return otherItem is HomePromotedCategoryItem && otherItem.id == id
    }

    /**
     * The id is not compared here because isSameItem has already matched it; a null categoryName
     * equals only another null.
     */
    override fun isSameContent(otherItem: HomeItem): Boolean {
        return otherItem is HomePromotedCategoryItem &&
            otherItem.isLoading == isLoading &&
            otherItem.categoryName == categoryName &&
            otherItem.categoryProducts == categoryProducts
    }
}
