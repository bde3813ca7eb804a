package com.velvinor.partner.domain.dukaan

/**
 * A variant in the retailer's inventory, without its catalogue details.
 * retailerProductVariantId is null while the entry is a local draft.
 */
interface InventoryProductVariantMinimal {
    val variantId: String
    val productId: String
    val price: Double
    val inStock: Boolean
    val retailerProductVariantId: String?
}
