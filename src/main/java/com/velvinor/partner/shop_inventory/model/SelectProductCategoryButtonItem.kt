/*
 * Button row for one category; two button rows are the same item only when their categories are
 * equal, and any two button rows count as having the same content.
 */
package com.velvinor.partner.shop_inventory.model

import com.velvinor.partner.domain.dukaan.DukaanProductCategory

data class SelectProductCategoryButtonItem(val category: DukaanProductCategory): SelectProductCategoryItem {
    override fun isSameContent(otherItem: SelectProductCategoryItem): Boolean {
        return otherItem is SelectProductCategoryButtonItem
    }

    override fun isSameItem(otherItem: SelectProductCategoryItem): Boolean {
        return otherItem is SelectProductCategoryButtonItem && otherItem.category == category
    }
}
