/*
 * Picks the error delegate for any CatalogueErrorItem, ignoring the list and the position.
 */
package com.velvinor.partner.catalogue.delegate

import com.velvinor.partner.catalogue.model.CatalogueErrorItem
import com.velvinor.partner.catalogue.model.CatalogueItem

val ErrorItemMatcher: (item: CatalogueItem, items: List<CatalogueItem>, position: Int) -> Boolean =
    { item, _, _ -> item is CatalogueErrorItem }
