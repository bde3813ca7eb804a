/*
 * Selects the error delegate for any HomeErrorItem, regardless of the surrounding list or
 * position.
 */
package com.velvinor.partner.home.delegate

import com.velvinor.partner.home.model.HomeErrorItem
import com.velvinor.partner.home.model.HomeItem

internal object HomeErrorItemMatcher : (HomeItem, List<HomeItem>, Int) -> Boolean {
    override fun invoke(item: HomeItem, items: List<HomeItem>, index: Int): Boolean {
        return item is HomeErrorItem
    }
}
