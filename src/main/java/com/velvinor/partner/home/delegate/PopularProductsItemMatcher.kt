/*
 * Claims a home list entry for the popular-products delegate only when it is a
 * HomePopularProductsItem. The list and position arguments are ignored.
 */
package com.velvinor.partner.home.delegate

import com.velvinor.partner.home.model.HomeItem
import com.velvinor.partner.home.model.HomePopularProductsItem

object PopularProductsItemMatcher : (HomeItem, List<Any>, Int) -> Boolean {

    override fun invoke(item: HomeItem, items: List<Any>, position: Int): Boolean {
        return item is HomePopularProductsItem
    }
}
