/*
 * Home entry for recently bought products with loading and retry flags; any two instances share
 * identity, while content covers all three fields.
 */
package com.velvinor.partner.home.model

import com.velvinor.partner.domain.ProductRecentlyBought

data class HomeRecentlyBoughtItem(
    val lastThreeBoughtProductItems: List<ProductRecentlyBought> = emptyList(),
    val isLoading: Boolean = false,
    val isRetry: Boolean = false
) : HomeItem {
    override fun isSameItem(otherItem: HomeItem): Boolean {
        return otherItem is HomeRecentlyBoughtItem
    }

    /**
     * The flags are checked before the list, so a flag change ends the check before the list is
     * compared; element order matters in the list check.
     */
    override fun isSameContent(otherItem: HomeItem): Boolean {
        return otherItem is HomeRecentlyBoughtItem &&
            otherItem.isLoading == isLoading &&
            otherItem.isRetry == isRetry &&
            otherItem.lastThreeBoughtProductItems == lastThreeBoughtProductItems
    }
}
