/*
 * Routes a challan list entry to the details delegate only when it is a ChallanDetailsItem; list
 * and position are ignored.
 */
package com.velvinor.partner.feature_order.delegate

import com.velvinor.partner.feature_order.model.ChallanDetailsItem
import com.velvinor.partner.feature_order.model.ChallanItem

internal object ChallanItemMatcher : (ChallanItem, List<*>, Int) -> Boolean {
    override fun invoke(item: ChallanItem, items: List<*>, position: Int): Boolean =
        item is ChallanDetailsItem
}
