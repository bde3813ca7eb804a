/*
 * Matches a row purely by type: any HomeOpenPartnerDukanItem qualifies, and the list and position
 * arguments are ignored.
 */
package com.velvinor.partner.home.delegate

import com.velvinor.partner.home.model.HomeItem
import com.velvinor.partner.home.model.HomeOpenPartnerDukanItem

internal object HomeOpenDukanItemMatcher : (HomeItem, List<HomeItem>, Int) -> Boolean {
    override fun invoke(item: HomeItem, items: List<HomeItem>, position: Int): Boolean =
        item is HomeOpenPartnerDukanItem
}
