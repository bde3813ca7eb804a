/*
 * Matches a list entry to the top anchor delegate only when it is a top anchor item; list contents
 * and position are ignored.
 */
package com.velvinor.partner.catalogue.delegate

import com.velvinor.partner.catalogue.model.CatalogueBackgroundTopAnchorItem
import com.velvinor.partner.catalogue.model.CatalogueItem

internal object TopAnchorItemMatcher : Function3<CatalogueItem, List<CatalogueItem>, Int, Boolean> {
    override fun invoke(item: CatalogueItem, items: List<CatalogueItem>, position: Int) = item is CatalogueBackgroundTopAnchorItem
}
