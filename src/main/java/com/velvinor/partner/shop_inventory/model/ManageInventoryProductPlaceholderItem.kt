/*
 * Single placeholder row of the manage-inventory list; type checks alone decide both comparisons,
 * so it always matches itself.
 */
package com.velvinor.partner.shop_inventory.model

object ManageInventoryProductPlaceholderItem : ManageInventoryItem {

    override fun isSameContent(otherItem: ManageInventoryItem): Boolean {
        return otherItem is ManageInventoryProductPlaceholderItem
    }

    override fun isSameItem(otherItem: ManageInventoryItem): Boolean {
        return otherItem is ManageInventoryProductPlaceholderItem
    }
}
