/*
 * Singleton row for an empty list; it matches only itself by identity and content.
 */
package com.velvinor.partner.feature_flash_sale.model

object FlashSaleEmptyItem : FlashSaleItem {

    override fun isSameItem(otherItem: FlashSaleItem): Boolean {
        return otherItem is FlashSaleEmptyItem
    }

    override fun isSameContent(otherItem: FlashSaleItem): Boolean {
        return otherItem is FlashSaleEmptyItem
    }
}
