/*
 * Picks the empty-search delegate only for CatalogueSearchEmptyItem entries, whatever the list or
 * the adapter position.
 */
package com.velvinor.partner.catalogue.delegate

import com.velvinor.partner.catalogue.model.CatalogueItem
import com.velvinor.partner.catalogue.model.CatalogueSearchEmptyItem

val SearchEmptyItemMatcher: (item: CatalogueItem, items: List<CatalogueItem>, position: Int) -> Boolean = { item, _, _ ->
    item is CatalogueSearchEmptyItem
}
