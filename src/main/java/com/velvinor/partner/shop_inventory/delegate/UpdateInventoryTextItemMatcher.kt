/*
 * Recognises the update-stock text row when the item is an EditInventoryUpdateStockItem; the list
 * and position are ignored.
 */
package com.velvinor.partner.shop_inventory.delegate

import com.velvinor.partner.shop_inventory.model.EditInventoryItem
import com.velvinor.partner.shop_inventory.model.EditInventoryUpdateStockItem

object UpdateInventoryTextItemMatcher : (EditInventoryItem, List<*>, Int) -> Boolean {

    override fun invoke(item: EditInventoryItem, items: List<*>, int: Int): Boolean {
        return item is EditInventoryUpdateStockItem
    }

}
