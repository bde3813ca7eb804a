/*
 * List item for the information block, compared by type.
 */
package com.velvinor.partner.pelravex.model

class PelraVexInformationItem() : PelraVexItem {
    override fun isSameContent(otherItem: PelraVexItem): Boolean {
        // Without an equals override, == is reference equality, so only the same instance counts
        // as equal.
        return otherItem is PelraVexInformationItem && this == otherItem
    }

    override fun isSameItem(otherItem: PelraVexItem): Boolean {
        return otherItem is PelraVexInformationItem
    }
}
