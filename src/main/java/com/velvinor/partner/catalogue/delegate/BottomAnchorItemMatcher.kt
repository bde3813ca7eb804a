/*
 * Matches a list entry to the bottom anchor delegate only when it is a bottom anchor item; list
 * contents and position play no part.
 */
package com.velvinor.partner.catalogue.delegate

import com.velvinor.partner.catalogue.model.CatalogueBackgroundBottomAnchorItem
import com.velvinor.partner.catalogue.model.CatalogueItem

internal object BottomAnchorItemMatcher : Function3<CatalogueItem, List<CatalogueItem>, Int, Boolean> {
    override fun invoke(item: CatalogueItem, items: List<CatalogueItem>, position: Int) = item is CatalogueBackgroundBottomAnchorItem
}
