/*
 * Claims a row for the button delegate by item type alone; the list and position are ignored.
 */
package com.velvinor.partner.shop_inventory.delegate

import com.velvinor.partner.shop_inventory.model.SelectProductCategoryButtonItem
import com.velvinor.partner.shop_inventory.model.SelectProductCategoryItem

internal val ButtonItemPredicate: (SelectProductCategoryItem, List<SelectProductCategoryItem>, Int) -> Boolean = { item, _, _ ->
    item is SelectProductCategoryButtonItem
}
