/*
 * Selects this delegate only for ManageInventoryStockProductItem instances; the list and position
 * arguments are ignored.
 */
package com.velvinor.partner.shop_inventory.delegate

import com.velvinor.partner.shop_inventory.model.ManageInventoryItem
import com.velvinor.partner.shop_inventory.model.ManageInventoryStockProductItem

object StockProductItemMatcher :
    Function3<ManageInventoryItem, List<*>, Int, Boolean> {
    override fun invoke(item: ManageInventoryItem, items: List<*>, position: Int): Boolean {
        return item is ManageInventoryStockProductItem
    }
}
