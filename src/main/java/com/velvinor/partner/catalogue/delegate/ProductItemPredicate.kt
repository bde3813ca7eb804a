/*
 * Selects the product delegate for any CatalogueProductItemModel. List contents and position play
 * no part in the match.
 */
package com.velvinor.partner.catalogue.delegate

import com.velvinor.partner.catalogue.model.CatalogueItem
import com.velvinor.partner.catalogue.model.CatalogueProductItemModel

internal object ProductItemPredicate : (CatalogueItem, List<*>, Int) -> Boolean {
	override fun invoke(item: CatalogueItem, list: List<*>, position: Int) = item is CatalogueProductItemModel
}
