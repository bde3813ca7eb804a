/*
 * Inflates the head row detached from its parent and gathers the image, message, subtitle and
 * title views into a binding. Each lookup runs only if the previous one succeeded, so the thrown
 * error names the first view missing in that order.
 */
package com.velvinor.partner.promotion.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.velvinor.lib_ui.view.RoundedCornerImageView
import com.velvinor.partner.promotion.databinding.PromotionDetailsHeadItemBinding

internal object HeadItemBindingFactory :
    Function2<LayoutInflater, ViewGroup, PromotionDetailsHeadItemBinding> {
    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup): PromotionDetailsHeadItemBinding {
        val view = layoutInflater.inflate(com.ocd.salesbee.R.layout.promotion_details_head_item, parent, false)
        // Tracks the view being looked up, so a missing one can be reported by name.
        var missingId = com.ocd.salesbee.R.id.image
        val image = view.findViewById<RoundedCornerImageView>(com.ocd.salesbee.R.id.image)
        if (image != null) {
            missingId = com.ocd.salesbee.R.id.message
            val message = view.findViewById<TextView>(com.ocd.salesbee.R.id.message)
            if (message != null) {
                missingId = com.ocd.salesbee.R.id.subtitle
                val subtitle = view.findViewById<TextView>(com.ocd.salesbee.R.id.subtitle)
                if (subtitle != null) {
                    missingId = com.ocd.salesbee.R.id.title
                    val title = view.findViewById<TextView>(com.ocd.salesbee.R.id.title)
                    if (title != null) {
                        // The layout root must be a ConstraintLayout, or this cast throws
                        // ClassCastException.
                        return PromotionDetailsHeadItemBinding(view as ConstraintLayout, image, message, subtitle, title)
                    }
                }
            }
        }
        // Suppose the image and message are found but the subtitle is not. Then missingId holds
        // the subtitle's ID, and its resource name goes into the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
