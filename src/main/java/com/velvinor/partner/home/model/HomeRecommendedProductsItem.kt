/*
 * Home entry for recommended products, shaped like the popular products entry but a distinct type,
 * so the two never match each other.
 */
package com.velvinor.partner.home.model

import com.velvinor.partner.domain.ProductRecommendation

data class HomeRecommendedProductsItem(
    val products: List<ProductRecommendation> = emptyList(),
    val isLoading: Boolean = false,
    val isRetry: Boolean = false
) : HomeItem {
    override fun isSameItem(otherItem: HomeItem): Boolean {
        return otherItem is HomeRecommendedProductsItem
    }

    /**
     * Content changes when the product list, isLoading or isRetry differs; for example, isRetry
     * going from false to true alone reports a change.
     */
    override fun isSameContent(otherItem: HomeItem): Boolean {
        return otherItem is HomeRecommendedProductsItem &&
            otherItem.products == products &&
            otherItem.isLoading == isLoading &&
            otherItem.isRetry == isRetry
    }
}
