/*
 * A stateless singleton catalogue row with no fields, so both diff checks reduce to a type test
 * that matches only itself.
 */
package com.velvinor.partner.catalogue.model

object CatalogueBackgroundBottomAnchorItem: CatalogueItem {

    override fun isSameItem(otherItem: CatalogueItem): Boolean {
        return otherItem is CatalogueBackgroundBottomAnchorItem
    }

    override fun isSameContent(otherItem: CatalogueItem): Boolean {
        return otherItem is CatalogueBackgroundBottomAnchorItem
    }
}
