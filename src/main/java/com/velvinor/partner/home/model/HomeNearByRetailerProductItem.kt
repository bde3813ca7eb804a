/*
 * A row of nearby retailer products with loading and retry flags. All fields have defaults, so an
 * empty, idle row needs no arguments. Switching isLoading from true to false with the same
 * products still counts as a content change.
 */
package com.velvinor.partner.home.model

import com.velvinor.partner.domain.NearByRetailerProduct

data class HomeNearByRetailerProductItem(
    val products: List<NearByRetailerProduct> = emptyList(),
    val isLoading: Boolean = false,
    val isRetry: Boolean = false,
) : HomeItem {
    override fun isSameItem(otherItem: HomeItem): Boolean =
        otherItem is HomeNearByRetailerProductItem

    override fun isSameContent(otherItem: HomeItem): Boolean =
        otherItem is HomeNearByRetailerProductItem &&
                otherItem.products == products &&
                otherItem.isLoading == isLoading &&
                otherItem.isRetry == isRetry
}
