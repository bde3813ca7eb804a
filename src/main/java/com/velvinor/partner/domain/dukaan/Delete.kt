/*
 * An inventory change that removes the given variant.
 */
package com.velvinor.partner.domain.dukaan

data class Delete(override val variant: InventoryProductVariant) : InventoryProductVariantChange
