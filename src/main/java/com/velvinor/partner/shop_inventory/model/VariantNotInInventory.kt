/*
 * Availability entry for a variant not in inventory, starting with a null price and marked out of
 * stock.
 */
package com.velvinor.partner.shop_inventory.model

import com.velvinor.partner.domain.dukaan.DukaanProductVariant

data class VariantNotInInventory(private val _variant: DukaanProductVariant): ProductAvailabilityVariant(_variant, newPriceValue = null, newInStockValue = false)
