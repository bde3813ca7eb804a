/*
 * Picks the recommended products row for any home list entry of that type, ignoring the list
 * contents and position passed alongside.
 */
package com.velvinor.partner.home.delegate

import com.velvinor.partner.home.model.HomeItem
import com.velvinor.partner.home.model.HomeRecommendedProductsItem

internal object RecommendedProductsItemPredicate : (HomeItem, List<Any?>, Int) -> Boolean {
    override fun invoke(
        item: HomeItem,
        items: List<Any?>,
        position: Int
    ): Boolean = item is HomeRecommendedProductsItem
}
