/*
 * Routes a challan list entry to the package delegate only when it is a ChallanPackageItem; list
 * and position are ignored.
 */
package com.velvinor.partner.feature_order.delegate

import com.velvinor.partner.feature_order.model.ChallanItem
import com.velvinor.partner.feature_order.model.ChallanPackageItem

internal object ChallanPackageItemMatcher : (ChallanItem, List<*>, Int) -> Boolean {
    override fun invoke(item: ChallanItem, items: List<*>, position: Int): Boolean =
        item is ChallanPackageItem
}
