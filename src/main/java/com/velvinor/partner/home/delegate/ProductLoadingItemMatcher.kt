package com.velvinor.partner.home.delegate

internal object ProductLoadingItemMatcher : (Any, MutableList<Any>, Int) -> Boolean {
    override operator fun invoke(item: Any, items: MutableList<Any>, position: Int): Boolean {
        // Matches only the loading placeholder. The list and position are ignored.
        return item is HomeItemDelegateFactory.ProductLoadingItem
    }
}
