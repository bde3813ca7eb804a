/*
 * Inflates the notification count row and collects its chevron, icon and text views into a
 * HomeNotificationRequestCountItemBinding. If any of them is missing, it throws a
 * NullPointerException that names the resource.
 */
package com.velvinor.partner.home.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ocd.salesbee.R
import com.velvinor.partner.home.databinding.HomeNotificationRequestCountItemBinding

internal object ProductRequestNotificationInflater :
    (LayoutInflater, ViewGroup) -> HomeNotificationRequestCountItemBinding {
    override operator fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): HomeNotificationRequestCountItemBinding {
        // attachToRoot is false, and the RecyclerView attaches the returned view itself.
        val root = inflater.inflate(R.layout.home_notification_request_count_item, parent, false)
        val chevron = root.findViewById<AppCompatImageView?>(R.id.chevron)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    root.resources.getResourceName(R.id.chevron)
                }"
            )
        // The icon and text lookups use id constants from com.razorpay.R rather than the app's R,
        // so the layout's views must resolve to those same id values.
        val icon = root.findViewById<AppCompatImageView?>(com.razorpay.R.id.icon)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    root.resources.getResourceName(com.razorpay.R.id.icon)
                }"
            )
        val text = root.findViewById<TextView?>(com.razorpay.R.id.text)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    root.resources.getResourceName(com.razorpay.R.id.text)
                }"
            )

        // Argument order must match the binding constructor: root, chevron, icon, text. The root
        // must be a ConstraintLayout or the cast throws.
        return HomeNotificationRequestCountItemBinding(
            root as ConstraintLayout,
            chevron,
            icon,
            text
        )
    }
}
