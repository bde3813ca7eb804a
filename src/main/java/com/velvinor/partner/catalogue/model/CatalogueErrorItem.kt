/*
 * Catalogue row that reports a failure through its FailureType.
 */
package com.velvinor.partner.catalogue.model

import com.velvinor.partner.domain.FailureType

data class CatalogueErrorItem(val failureType: FailureType) : CatalogueItem {
    /**
     * Any error row stands in for another in the same place; only a different failureType counts
     * as changed content.
     */
    override fun isSameItem(otherItem: CatalogueItem): Boolean {
        return otherItem is CatalogueErrorItem
    }

    override fun isSameContent(otherItem: CatalogueItem): Boolean {
        return otherItem is CatalogueErrorItem && otherItem.failureType == failureType
    }
}
