/*
 * Selects the farmer request delegate for any NotificationFarmerRequestItem, ignoring the list and
 * the position.
 */
package com.velvinor.partner.notifications.delegate

import com.velvinor.partner.notifications.model.NotificationFarmerRequestItem
import com.velvinor.partner.notifications.model.NotificationItem

object FarmerRequestItemPredicate : (NotificationItem, List<*>, Int) -> Boolean {
    override fun invoke(item: NotificationItem, list: List<*>, index: Int): Boolean = item is NotificationFarmerRequestItem
}
