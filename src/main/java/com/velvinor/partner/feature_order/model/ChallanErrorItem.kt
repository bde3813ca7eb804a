/*
 * Error entry in the challan list; any two error entries are the same item, differing in content
 * only by failureType.
 */
package com.velvinor.partner.feature_order.model

import com.velvinor.partner.domain.FailureType

data class ChallanErrorItem(val failureType: FailureType) : ChallanItem {
    override fun isSameItem(otherItem: ChallanItem): Boolean {
        return otherItem is ChallanErrorItem
    }

    override fun isSameContent(otherItem: ChallanItem): Boolean {
        return otherItem is ChallanErrorItem && otherItem.failureType == failureType
    }
}
