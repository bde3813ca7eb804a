/*
 * Builds the view binding for the empty-list notification row by inflating its layout and looking
 * up the message and title text views, in that order. Each lookup first records its id, so when a
 * view is absent the NullPointerException names the first one missing; a layout lacking both
 * reports message.
 */
package com.velvinor.partner.notifications.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ocd.salesbee.R
import com.velvinor.partner.notifications.databinding.NotificationEmptyItemBinding

internal object EmptyItemBindingFactory :
    (@JvmSuppressWildcards LayoutInflater, @JvmSuppressWildcards ViewGroup) -> @JvmSuppressWildcards NotificationEmptyItemBinding {

    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): NotificationEmptyItemBinding {
        // Passing false leaves the view detached, so the parent only supplies layout parameters
        // and the adapter attaches the row itself.
        val view = inflater.inflate(R.layout.notification_empty_item, parent, false)
        // Tracks the id of the child view being looked up, for the error message
        var missingId = R.id.message
        val message = view.findViewById<TextView>(R.id.message)
        if (message != null) {
            missingId = R.id.title
            val title = view.findViewById<TextView>(R.id.title)
            if (title != null) {
                // Reached only once both views were found; a layout whose root is not a
                // ConstraintLayout fails here with a ClassCastException.
                return NotificationEmptyItemBinding(view as ConstraintLayout, message, title)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
