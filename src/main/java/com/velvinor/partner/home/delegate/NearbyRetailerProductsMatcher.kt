package com.velvinor.partner.home.delegate

import com.velvinor.partner.home.model.HomeItem
import com.velvinor.partner.home.model.HomeNearByRetailerProductItem

/**
 * Matches items of type HomeNearByRetailerProductItem, ignoring the list and position arguments.
 */
internal object NearbyRetailerProductsMatcher : (HomeItem, List<HomeItem>, Int) -> Boolean {
    override fun invoke(item: HomeItem, items: List<HomeItem>, position: Int): Boolean =
        item is HomeNearByRetailerProductItem
}
