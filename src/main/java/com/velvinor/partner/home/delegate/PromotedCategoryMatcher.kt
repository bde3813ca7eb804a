package com.velvinor.partner.home.delegate

import com.velvinor.partner.home.model.HomeItem
import com.velvinor.partner.home.model.HomePromotedCategoryItem

internal object PromotedCategoryMatcher : (HomeItem, MutableList<Any>, Int) -> Boolean {
    override operator fun invoke(
        item: HomeItem,
        items: MutableList<Any>,
        position: Int
    ): Boolean {
        // Selects only HomePromotedCategoryItem rows. The list and position arguments are unused.
        return item is HomePromotedCategoryItem
    }
}
