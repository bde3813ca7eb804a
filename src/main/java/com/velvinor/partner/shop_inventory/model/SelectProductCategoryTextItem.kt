/*
 * Singleton text row in category selection that carries no data, so both diff checks match it only
 * against itself.
 */
package com.velvinor.partner.shop_inventory.model

object SelectProductCategoryTextItem: SelectProductCategoryItem {
    override fun isSameContent(otherItem: SelectProductCategoryItem): Boolean {
        return otherItem is SelectProductCategoryTextItem
    }

    override fun isSameItem(otherItem: SelectProductCategoryItem): Boolean {
        return otherItem is SelectProductCategoryTextItem
    }
}
