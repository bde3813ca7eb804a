/*
 * Routes a home list item to the farmer-request-count delegate by its type alone; the list and
 * position arguments are ignored.
 */
package com.velvinor.partner.home.delegate

import com.velvinor.partner.home.model.HomeFarmerRequestCountItem
import com.velvinor.partner.home.model.HomeItem

object FarmerRequestCountItemPredicate : (HomeItem, List<HomeItem>, Int) -> Boolean by(
    { item, _, _ ->
        item is HomeFarmerRequestCountItem
    }
)
