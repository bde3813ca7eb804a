/*
 * Claims a home list position for the notification count delegate only when the item is a
 * HomeNotificationCountItem, and ignores the item list and position.
 */
package com.velvinor.partner.home.delegate

import com.velvinor.partner.home.model.HomeItem
import com.velvinor.partner.home.model.HomeNotificationCountItem

internal object ProductRequestNotificationMatcher : (HomeItem, List<Any>, Int) -> Boolean {
    override operator fun invoke(
        item: HomeItem,
        items: List<Any>,
        position: Int
    ): Boolean {
        return item is HomeNotificationCountItem
    }
}
