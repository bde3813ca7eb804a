/*
 * Claims a position for the flash-sale delegate only when the item is a HomeFlashSaleItem; the
 * list and position arguments are ignored.
 */
package com.velvinor.partner.home.delegate

import com.velvinor.partner.home.model.HomeFlashSaleItem
import com.velvinor.partner.home.model.HomeItem

internal object FlashSaleItemPredicate : (HomeItem, List<HomeItem>, Int) -> Boolean {

    override fun invoke(item: HomeItem, list: List<HomeItem>, position: Int): Boolean {
        return item is HomeFlashSaleItem
    }
}
