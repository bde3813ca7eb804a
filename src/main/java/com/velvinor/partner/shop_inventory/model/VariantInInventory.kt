/*
 * Availability entry for a variant already in inventory, seeding the mutable price and stock
 * values from the inventory variant.
 */
package com.velvinor.partner.shop_inventory.model

import com.velvinor.partner.domain.dukaan.InventoryProductVariant

data class VariantInInventory(val inventoryVariant: InventoryProductVariant) : ProductAvailabilityVariant(
    inventoryVariant.variant,
    newPriceValue = inventoryVariant.price,
    newInStockValue = inventoryVariant.inStock
)
