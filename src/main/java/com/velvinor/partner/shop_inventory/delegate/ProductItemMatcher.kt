/*
 * Recognises a product row by the item's type alone; the list and position arguments play no part.
 */
package com.velvinor.partner.shop_inventory.delegate

import com.velvinor.partner.shop_inventory.model.EditInventoryItem
import com.velvinor.partner.shop_inventory.model.EditInventoryProductItem

object ProductItemMatcher : (EditInventoryItem, List<*>, Int) -> Boolean {

    override fun invoke(item: EditInventoryItem, items: List<*>, int: Int): Boolean {
        return item is EditInventoryProductItem
    }

}
