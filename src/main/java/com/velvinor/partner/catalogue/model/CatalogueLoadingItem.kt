/*
 * Stateless singleton catalogue row with no fields.
 */
package com.velvinor.partner.catalogue.model

object CatalogueLoadingItem : CatalogueItem {

    override fun isSameItem(otherItem: CatalogueItem): Boolean {
        return otherItem is CatalogueLoadingItem
    }

    override fun isSameContent(otherItem: CatalogueItem): Boolean {
        // With nothing to compare, this returns true for any item passed, even one of another
        // type.
        return true
    }
}
