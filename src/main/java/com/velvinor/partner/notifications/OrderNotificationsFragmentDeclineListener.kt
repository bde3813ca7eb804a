/*
 * Handles a dialog button by reporting its bound order item to the order fragment as not accepted.
 */
package com.velvinor.partner.notifications

import android.content.DialogInterface
import com.velvinor.partner.notifications.model.NotificationOrderItem

internal class OrderNotificationsFragmentDeclineListener constructor(
    private val fragment: OrderNotificationsFragment,
    private val item: NotificationOrderItem,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // The which index is ignored; false marks the order update as declined.
        item.let { fragment.onOrderUpdateAccepted(it, false) }
    }
}
