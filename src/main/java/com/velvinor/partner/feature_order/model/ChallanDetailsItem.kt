/*
 * List entry for one challan; entries match by challan id.
 */
package com.velvinor.partner.feature_order.model

import com.velvinor.partner.domain.Challan

data class ChallanDetailsItem(val challan: Challan) : ChallanItem {
    override fun isSameItem(otherItem: ChallanItem): Boolean {
        return otherItem is ChallanDetailsItem && otherItem.challan.id == challan.id
    }

    override fun isSameContent(otherItem: ChallanItem): Boolean {
        // Always true: once ids match, changed challan fields are not seen as a content change.
        return true
    }
}
