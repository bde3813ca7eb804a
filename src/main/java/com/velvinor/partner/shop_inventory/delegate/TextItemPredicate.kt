/*
 * Claims a row for the text delegate only when the item is a text item; the list and position are
 * unused.
 */
package com.velvinor.partner.shop_inventory.delegate

import com.velvinor.partner.shop_inventory.model.SelectProductCategoryItem
import com.velvinor.partner.shop_inventory.model.SelectProductCategoryTextItem

internal val TextItemPredicate: (SelectProductCategoryItem, List<SelectProductCategoryItem>, Int) -> Boolean = { item, _, _ ->
    item is SelectProductCategoryTextItem
}
