/*
 * List entry for one challan package, matched by package id.
 */
package com.velvinor.partner.feature_order.model

import com.velvinor.partner.domain.ChallanPackage

data class ChallanPackageItem(val challanPackage: ChallanPackage) : ChallanItem {
    override fun isSameItem(otherItem: ChallanItem): Boolean {
        return otherItem is ChallanPackageItem && otherItem.challanPackage.id == challanPackage.id
    }

    override fun isSameContent(otherItem: ChallanItem): Boolean {
        // Always true, so field changes in a matched package are not reported.
        return true
    }
}
