/*
 * Recognises a category heading row by the item's type alone; the list and position arguments are
 * ignored.
 */
package com.velvinor.partner.shop_inventory.delegate

import com.velvinor.partner.shop_inventory.model.EditInventoryCategoryHeadItem
import com.velvinor.partner.shop_inventory.model.EditInventoryItem

object CategoryHeadItemMatcher : (EditInventoryItem, List<*>, Int) -> Boolean {

    override fun invoke(item: EditInventoryItem, items: List<*>, int: Int): Boolean {
        return item is EditInventoryCategoryHeadItem
    }

}
