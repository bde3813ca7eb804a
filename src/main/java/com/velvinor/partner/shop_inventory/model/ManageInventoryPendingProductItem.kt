/*
 * Manage-inventory row for a pending product variant, identified by variant id.
 */
package com.velvinor.partner.shop_inventory.model

import com.velvinor.partner.domain.dukaan.InventoryProductVariant

data class ManageInventoryPendingProductItem(
    val product: InventoryProductVariant
) : ManageInventoryItem {

    override fun isSameContent(otherItem: ManageInventoryItem): Boolean {
        // Any two pending rows count as equal content, so changes to other product fields are not
        // reported as content changes.
        return otherItem is ManageInventoryPendingProductItem
    }

    override fun isSameItem(otherItem: ManageInventoryItem): Boolean {
        return otherItem is ManageInventoryPendingProductItem
                && otherItem.product.variant.variantId == product.variant.variantId
    }

}
