/*
 * Single add-product row of the manage-inventory list; both checks only test the type, so the one
 * instance is always the same item and content.
 */
package com.velvinor.partner.shop_inventory.model

object ManageInventoryAddProductItem : ManageInventoryItem {

    override fun isSameContent(otherItem: ManageInventoryItem): Boolean {
        return otherItem is ManageInventoryAddProductItem
    }

    override fun isSameItem(otherItem: ManageInventoryItem): Boolean {
        return otherItem is ManageInventoryAddProductItem
    }
}
