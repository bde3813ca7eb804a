package com.velvinor.partner.home.delegate

import com.velvinor.partner.home.model.HomeItem
import com.velvinor.partner.home.model.HomeLoadingItem

/**
 * Selects HomeLoadingItem rows by type alone, without using the list or position.
 */
internal object LoadingItemMatcher : (HomeItem, List<HomeItem>, Int) -> Boolean {
    override fun invoke(item: HomeItem, items: List<HomeItem>, position: Int): Boolean =
        item is HomeLoadingItem
}
