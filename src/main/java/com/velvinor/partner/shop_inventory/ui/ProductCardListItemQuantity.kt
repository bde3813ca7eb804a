/*
 * Function object that returns a product variant's quantity as display text, unchanged.
 */
package com.velvinor.partner.shop_inventory.ui

import com.velvinor.partner.domain.dukaan.DukaanProductVariant

object ProductCardListItemQuantity : (DukaanProductVariant) -> CharSequence {
    override fun invoke(product: DukaanProductVariant): CharSequence {
        return product.quantity
    }
}
