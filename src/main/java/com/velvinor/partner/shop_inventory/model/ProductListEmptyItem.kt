/*
 * Singleton empty-state row that matches only itself in both diff checks and always returns an
 * empty, non-null payload list.
 */
package com.velvinor.partner.shop_inventory.model

object ProductListEmptyItem : ProductListItem {
    override fun isSameContent(otherItem: ProductListItem): Boolean {
        return otherItem is ProductListEmptyItem
    }

    override fun isSameItem(otherItem: ProductListItem): Boolean {
        return otherItem is ProductListEmptyItem
    }

    override fun generatePayloadFor(differentItem: ProductListItem): Collection<Int> {
        return listOf()
    }
}
