package com.velvinor.partner.domain.dukaan

/** An edit of one inventory entry, as the retailer saves it. */
sealed interface InventoryProductVariantChange {
    val variant: InventoryProductVariant
}
