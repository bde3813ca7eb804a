/*
 * Picks the loading delegate only for CatalogueLoadingItem entries, without looking at the list or
 * the adapter position.
 */
package com.velvinor.partner.catalogue.delegate

import com.velvinor.partner.catalogue.model.CatalogueItem
import com.velvinor.partner.catalogue.model.CatalogueLoadingItem

val LoadingItemMatcher: (item: CatalogueItem, items: List<CatalogueItem>, position: Int) -> Boolean = { item, _, _ ->
    item is CatalogueLoadingItem
}
