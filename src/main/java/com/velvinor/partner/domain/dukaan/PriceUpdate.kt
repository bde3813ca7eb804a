/*
 * An inventory change that sets a new price for the variant.
 */
package com.velvinor.partner.domain.dukaan

data class PriceUpdate(
    override val variant: InventoryProductVariant,
    val price: Double
) : InventoryProductVariantChange
