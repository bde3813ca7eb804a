/*
 * Manage-inventory stock row for one product variant, identified by variant id.
 */
package com.velvinor.partner.shop_inventory.model

import com.velvinor.partner.domain.dukaan.InventoryProductVariant

data class ManageInventoryStockProductItem(
    val product: InventoryProductVariant
) : ManageInventoryItem {

    override fun isSameContent(otherItem: ManageInventoryItem): Boolean {
        // Content equality ignores the product, so any two stock rows compare as the same content.
        return otherItem is ManageInventoryStockProductItem
    }

    override fun isSameItem(otherItem: ManageInventoryItem): Boolean {
        return otherItem is ManageInventoryStockProductItem
                && otherItem.product.variant.variantId == product.variant.variantId
    }

}
