/*
 * Home section entry for popular chemical categories, carrying a list plus loading and retry flags
 * that set what the section shows.
 */
package com.velvinor.partner.home.model

import com.velvinor.partner.domain.PopularChemical

/**
 * A plain class, not a data class, so it has no generated equals and change detection rests on
 * isSameContent comparing each field.
 */
class HomePopularChemicalCategoriesItem(
    val firstThreePopularChemicalCategoriesItems: List<PopularChemical> = emptyList(),
    val isLoading: Boolean = false,
    val isRetry: Boolean = false
) : HomeItem {
    /**
     * Identity ignores all fields, so any two instances match and the section is matched by type
     * alone.
     */
    override fun isSameItem(otherItem: HomeItem): Boolean {
        return otherItem is HomePopularChemicalCategoriesItem
    }

    override fun isSameContent(otherItem: HomeItem): Boolean {
        return otherItem is HomePopularChemicalCategoriesItem &&
            otherItem.isLoading == isLoading &&
            otherItem.isRetry == isRetry &&
            otherItem.firstThreePopularChemicalCategoriesItems == firstThreePopularChemicalCategoriesItems
    }
}
