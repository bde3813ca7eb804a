/*
 * Text row in the manage-inventory list, built from a title and a body string resource ID.
 */
package com.velvinor.partner.shop_inventory.model

import androidx.annotation.StringRes

data class ManageInventoryTextItem(@StringRes val titleRes: Int, @StringRes val textRes: Int):
    ManageInventoryItem {
    override fun isSameContent(otherItem: ManageInventoryItem): Boolean {
        return otherItem is ManageInventoryTextItem && otherItem.titleRes == titleRes && otherItem.textRes == textRes
    }

    /**
     * Identity uses the same two resource IDs as content, so changing either one makes it a
     * different item rather than changed content.
     */
    override fun isSameItem(otherItem: ManageInventoryItem): Boolean {
        return otherItem is ManageInventoryTextItem && otherItem.titleRes == titleRes && otherItem.textRes == textRes
    }
}
