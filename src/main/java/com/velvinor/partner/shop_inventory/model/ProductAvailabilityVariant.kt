/*
 * Sealed base pairing a product variant with a mutable new price, which may be null, and a mutable
 * in-stock flag.
 */
package com.velvinor.partner.shop_inventory.model

import com.velvinor.partner.domain.dukaan.DukaanProductVariant

sealed class ProductAvailabilityVariant(
    val variant: DukaanProductVariant,
    var newPriceValue: Double?,
    var newInStockValue: Boolean
)
