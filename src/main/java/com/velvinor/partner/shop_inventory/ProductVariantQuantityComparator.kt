/*
 * Orders product variants by their quantity in ascending order, so sorting with this comparator
 * puts the smallest quantities first.
 */
package com.velvinor.partner.shop_inventory

import com.velvinor.partner.domain.dukaan.DukaanProductVariant
import kotlin.comparisons.compareValues

class ProductVariantQuantityComparator : Comparator<DukaanProductVariant> {
    override fun compare(first: DukaanProductVariant, second: DukaanProductVariant): Int {
        return compareValues(first.quantity, second.quantity)
    }
}
