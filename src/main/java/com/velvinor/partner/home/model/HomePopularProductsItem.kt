/*
 * Home entry for popular products with loading and retry flags; identity is by type, and content
 * covers the product list and both flags.
 */
package com.velvinor.partner.home.model

import com.velvinor.partner.domain.ProductRecommendation

data class HomePopularProductsItem(
    val products: List<ProductRecommendation> = emptyList(),
    val isLoading: Boolean = false,
    val isRetry: Boolean = false
) : HomeItem {
    override fun isSameItem(otherItem: HomeItem): Boolean {
        return otherItem is HomePopularProductsItem
    }

    /**
     * The list check uses List equality, so order matters: the same products in a new order count
     * as changed content.
     */
    override fun isSameContent(otherItem: HomeItem): Boolean {
        return otherItem is HomePopularProductsItem &&
            otherItem.products == products &&
            otherItem.isLoading == isLoading &&
            otherItem.isRetry == isRetry
    }
}
