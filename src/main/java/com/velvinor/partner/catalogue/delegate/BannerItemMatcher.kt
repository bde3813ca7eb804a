/*
 * Selects the banner delegate for a list entry purely by type; the list and position arguments are
 * ignored.
 */
package com.velvinor.partner.catalogue.delegate

import com.velvinor.partner.catalogue.model.CatalogueBannerItem
import com.velvinor.partner.catalogue.model.CatalogueItem

internal object BannerItemMatcher : (CatalogueItem, List<CatalogueItem>, Int) -> Boolean {
    override fun invoke(item: CatalogueItem, items: List<CatalogueItem>, position: Int) = item is CatalogueBannerItem
}
