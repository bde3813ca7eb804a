/*
 * Inflates the notification row layout into a view binding, exposed as a plain function that an
 * adapter delegate can call.
 */
package com.velvinor.partner.notifications.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvinor.partner.notifications.databinding.NotificationItemBinding

object NotificationProductRequestItemInflater :
    (LayoutInflater, ViewGroup) -> NotificationItemBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): NotificationItemBinding {
        // Passing false leaves attaching the row to the RecyclerView.
        return NotificationItemBinding.inflate(inflater, parent, false)
    }
}
