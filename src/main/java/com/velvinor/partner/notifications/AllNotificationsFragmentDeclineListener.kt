/*
 * Handles a dialog button by reporting its bound order item to the fragment as not accepted.
 */
package com.velvinor.partner.notifications

import android.content.DialogInterface
import com.velvinor.partner.notifications.model.NotificationOrderItem

internal class AllNotificationsFragmentDeclineListener constructor(
    private val fragment: AllNotificationsFragment,
    private val item: NotificationOrderItem
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // The which index is ignored; false tells the fragment the order update was declined.
        item.let { fragment.onOrderUpdateAccepted(it, false) }
    }
}
