/*
 * Orders Dukaan product variants by quantity, lowest first, using the standard compareValues
 * helper.
 */
package com.velvinor.partner.shop_inventory

import com.velvinor.partner.domain.dukaan.DukaanProductVariant

class DukaanProductVariantQuantityComparator : Comparator<DukaanProductVariant> {
    override fun compare(variant1: DukaanProductVariant, variant2: DukaanProductVariant) =
        compareValues(variant1.quantity, variant2.quantity)
}
