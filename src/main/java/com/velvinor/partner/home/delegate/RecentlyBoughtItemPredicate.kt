/*
 * Picks the recently bought row for any home list entry of that type, ignoring the list contents
 * and the position passed alongside.
 */
package com.velvinor.partner.home.delegate

import com.velvinor.partner.home.model.HomeItem
import com.velvinor.partner.home.model.HomeRecentlyBoughtItem

internal object RecentlyBoughtItemPredicate : (HomeItem, List<Any?>, Int) -> Boolean {
    override fun invoke(
        item: HomeItem,
        items: List<Any?>,
        position: Int
    ): Boolean = item is HomeRecentlyBoughtItem
}
