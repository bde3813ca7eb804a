/*
 * Claims a list position for the loading delegate only when the item is ProductLoadingItem.
 */
package com.velvinor.partner.home.delegate

internal object ProductLoadingItemMatcher : (Any, List<Any>, Int) -> Boolean {
    override operator fun invoke(item: Any, items: List<Any>, position: Int): Boolean {
        return item is ProductLoadingItem
    }
}
