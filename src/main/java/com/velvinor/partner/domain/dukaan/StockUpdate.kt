/*
 * An inventory change that marks the variant in or out of stock.
 */
package com.velvinor.partner.domain.dukaan

data class StockUpdate(
    override val variant: InventoryProductVariant,
    val inStock: Boolean
) : InventoryProductVariantChange
