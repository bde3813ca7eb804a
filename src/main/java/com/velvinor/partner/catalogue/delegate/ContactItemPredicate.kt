/*
 * Matches contact items for their delegate by type alone, so the list and position arguments never
 * affect the result.
 */
package com.velvinor.partner.catalogue.delegate

import com.velvinor.partner.catalogue.model.CatalogueContactItem
import com.velvinor.partner.catalogue.model.CatalogueItem

object ContactItemPredicate : (CatalogueItem, List<CatalogueItem>, Int) -> Boolean {

    override fun invoke(
        item: CatalogueItem,
        list: List<CatalogueItem>,
        position: Int
    ): Boolean = item is CatalogueContactItem
}
