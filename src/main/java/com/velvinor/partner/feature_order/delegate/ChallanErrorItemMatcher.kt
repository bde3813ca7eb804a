/*
 * Picks the error delegate for a challan list entry only when that entry is a ChallanErrorItem,
 * ignoring list and position.
 */
package com.velvinor.partner.feature_order.delegate

import com.velvinor.partner.feature_order.model.ChallanErrorItem
import com.velvinor.partner.feature_order.model.ChallanItem

internal object ChallanErrorItemMatcher : (ChallanItem, List<*>, Int) -> Boolean {
    override fun invoke(item: ChallanItem, items: List<*>, position: Int): Boolean =
        item is ChallanErrorItem
}
