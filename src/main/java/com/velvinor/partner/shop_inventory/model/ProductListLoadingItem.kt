/*
 * Singleton loading row that matches only itself in both diff checks and always returns an empty,
 * non-null payload list.
 */
package com.velvinor.partner.shop_inventory.model

object ProductListLoadingItem : ProductListItem {
    override fun isSameContent(otherItem: ProductListItem): Boolean {
        return otherItem is ProductListLoadingItem
    }

    override fun isSameItem(otherItem: ProductListItem): Boolean {
        return otherItem is ProductListLoadingItem
    }

    override fun generatePayloadFor(differentItem: ProductListItem): Collection<Int> {
        return listOf()
    }
}
