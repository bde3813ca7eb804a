/*
 * Stateless singleton catalogue row with no fields to compare.
 */
package com.velvinor.partner.catalogue.model

object CatalogueSearchEmptyItem : CatalogueItem {

    override fun isSameItem(otherItem: CatalogueItem): Boolean {
        return otherItem is CatalogueSearchEmptyItem
    }

    override fun isSameContent(otherItem: CatalogueItem): Boolean {
        // Returns true for any item, even one of another type, so its content never counts as
        // changed.
        return true
    }
}
