/*
 * Category header row in the edit-inventory list, compared by the diff callback.
 */
package com.velvinor.partner.shop_inventory.model

import com.velvinor.partner.domain.dukaan.DukaanProductCategory

data class EditInventoryCategoryHeadItem(val category: DukaanProductCategory) : EditInventoryItem {

    override fun isSameContent(otherItem: EditInventoryItem): Boolean {
        // Any two header rows count as equal content, so only identity decides changes.
        return otherItem is EditInventoryCategoryHeadItem
    }

    override fun isSameItem(otherItem: EditInventoryItem): Boolean {
        // The same item only when the category is the very same instance (===), not merely an
        // equal one.
        return otherItem is EditInventoryCategoryHeadItem && otherItem.category === category
    }
}
