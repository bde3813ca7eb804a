/*
 * Singleton row in the manage-inventory list that carries no data, so both diff checks match it
 * only against itself.
 */
package com.velvinor.partner.shop_inventory.model

object ManageInventoryStockYourShopItem: ManageInventoryItem {
    override fun isSameContent(otherItem: ManageInventoryItem): Boolean {
        return otherItem is ManageInventoryStockYourShopItem
    }

    override fun isSameItem(otherItem: ManageInventoryItem): Boolean {
        return otherItem is ManageInventoryStockYourShopItem
    }
}
