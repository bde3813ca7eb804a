/*
 * Single update-stock row in the edit-inventory list; as an object it matches only itself, so
 * diffs treat it as one unchanging row.
 */
package com.velvinor.partner.shop_inventory.model

object EditInventoryUpdateStockItem : EditInventoryItem {

    override fun isSameContent(otherItem: EditInventoryItem): Boolean {
        return otherItem is EditInventoryUpdateStockItem
    }

    override fun isSameItem(otherItem: EditInventoryItem): Boolean {
        return otherItem is EditInventoryUpdateStockItem
    }

}
