package com.velvinor.partner.domain.dukaan

/** An inventory entry together with the catalogue variant it stands for. */
interface InventoryProductVariant : InventoryProductVariantMinimal {
    val variant: DukaanProductVariant
}
