package com.velvinor.partner.feature_flash_sale.model

class FlashSaleErrorItem : FlashSaleItem {

    /**
     * Any two instances count as the same item with the same content, because only the type is
     * checked.
     */
    override fun isSameItem(otherItem: FlashSaleItem): Boolean {
        return otherItem is FlashSaleErrorItem
    }

    override fun isSameContent(otherItem: FlashSaleItem): Boolean {
        return otherItem is FlashSaleErrorItem
    }
}
