/*
 * Matches root category items for their delegate by type alone, so the list and position arguments
 * are ignored.
 */
package com.velvinor.partner.catalogue.delegate

import com.velvinor.partner.catalogue.model.CatalogueItem
import com.velvinor.partner.catalogue.model.CatalogueRootCategoryItemModel

object RootCategoryItemPredicate : (CatalogueItem, List<CatalogueItem>, Int) -> Boolean {

    override fun invoke(
        item: CatalogueItem,
        list: List<CatalogueItem>,
        position: Int
    ): Boolean = item is CatalogueRootCategoryItemModel
}
