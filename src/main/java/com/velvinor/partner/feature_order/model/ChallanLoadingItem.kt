/*
 * Single loading placeholder for the challan list; it matches only itself in both identity and
 * content.
 */
package com.velvinor.partner.feature_order.model

object ChallanLoadingItem : ChallanItem {
    override fun isSameItem(otherItem: ChallanItem): Boolean {
        return otherItem is ChallanLoadingItem
    }

    override fun isSameContent(otherItem: ChallanItem): Boolean {
        return otherItem is ChallanLoadingItem
    }

}
