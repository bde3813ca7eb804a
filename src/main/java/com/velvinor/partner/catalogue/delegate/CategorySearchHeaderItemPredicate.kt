/*
 * Matches catalogue items that are category search headers. The list and position are ignored, so
 * only the item's type decides.
 */
package com.velvinor.partner.catalogue.delegate

import com.velvinor.partner.catalogue.model.CatalogueCategorySearchHeaderItem
import com.velvinor.partner.catalogue.model.CatalogueItem

internal object CategorySearchHeaderItemPredicate :
		(CatalogueItem, List<*>, Int) -> Boolean {

	override fun invoke(item: CatalogueItem, list: List<*>, position: Int): Boolean {
		return item is CatalogueCategorySearchHeaderItem
	}
}
