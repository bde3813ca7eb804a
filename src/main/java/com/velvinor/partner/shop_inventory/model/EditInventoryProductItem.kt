/*
 * Editable product row that keeps the original stock state and rounded price beside the mutable
 * price, stock and focus values the user changes.
 */
package com.velvinor.partner.shop_inventory.model

import com.velvinor.partner.domain.dukaan.InventoryProductVariant

data class EditInventoryProductItem(
    val product: InventoryProductVariant,
    val originInStock: Boolean = product.inStock,
    val originRoundedPrice: Double,
    var price: Double,
    var isInStock: Boolean,
    var isFocused: Boolean
) : EditInventoryItem {

    override fun isSameContent(otherItem: EditInventoryItem): Boolean {
        return if (otherItem is EditInventoryProductItem) {
            // Only stock and price count as content; focus and the origin values are ignored.
            otherItem.isInStock == isInStock && otherItem.price == price
        } else {
            false
        }
    }

    override fun isSameItem(otherItem: EditInventoryItem): Boolean {
        return otherItem is EditInventoryProductItem
                && otherItem.product.variant.variantId == product.variant.variantId
    }

}
