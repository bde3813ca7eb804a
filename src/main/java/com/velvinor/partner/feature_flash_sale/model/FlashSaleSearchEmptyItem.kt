/*
 * Singleton row for a search with no matches; it matches only itself as an item.
 */
package com.velvinor.partner.feature_flash_sale.model

object FlashSaleSearchEmptyItem : FlashSaleItem {

    override fun isSameItem(otherItem: FlashSaleItem): Boolean {
        return otherItem is FlashSaleSearchEmptyItem
    }

    /**
     * The object holds no data, so its content always counts as equal.
     */
    override fun isSameContent(otherItem: FlashSaleItem): Boolean {
        return true
    }
}
