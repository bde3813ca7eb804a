/*
 * Matches adapter items that are search-query headers; only the item's type is checked, and the
 * list and position are ignored.
 */
package com.velvinor.partner.catalogue.delegate

import com.velvinor.partner.catalogue.model.CatalogueItem
import com.velvinor.partner.catalogue.model.CatalogueTextSearchQueryHeaderItem

internal object SearchQueryHeaderPredicate : (CatalogueItem, List<*>, Int) -> Boolean {

    override fun invoke(item: CatalogueItem, items: List<*>, position: Int): Boolean {

        return item is CatalogueTextSearchQueryHeaderItem
    }
}
