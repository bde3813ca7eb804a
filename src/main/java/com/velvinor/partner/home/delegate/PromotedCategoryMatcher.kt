/*
 * Claims a home list position for the promoted category delegate only when the item is a
 * HomePromotedCategoryItem, ignoring the list and position.
 */
package com.velvinor.partner.home.delegate

import com.velvinor.partner.home.model.HomeItem
import com.velvinor.partner.home.model.HomePromotedCategoryItem

internal object PromotedCategoryMatcher : (HomeItem, List<Any>, Int) -> Boolean {
    override operator fun invoke(
        item: HomeItem,
        items: List<Any>,
        position: Int
    ): Boolean {
        return item is HomePromotedCategoryItem
    }
}
