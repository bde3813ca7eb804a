/*
 * Claims an inner-list entry for the product delegate only when it is a ProductListItem.
 */
package com.velvinor.partner.home.delegate

internal object ProductListItemMatcher : (Any, List<Any>, Int) -> Boolean {

    override fun invoke(item: Any, items: List<Any>, position: Int): Boolean {
        return item is ProductListItem
    }
}
