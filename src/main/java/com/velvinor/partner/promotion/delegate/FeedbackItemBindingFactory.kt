/*
 * Inflates the feedback row and wraps its root and its negative and positive buttons in a binding.
 * The negative button is looked up first, so if both are absent the exception names that one.
 */
package com.velvinor.partner.promotion.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.button.MaterialButton
import com.velvinor.partner.promotion.databinding.PromotionDetailsFeedbackItemBinding

internal object FeedbackItemBindingFactory :
    Function2<LayoutInflater, ViewGroup, PromotionDetailsFeedbackItemBinding> {
    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup): PromotionDetailsFeedbackItemBinding {
        // Passing false keeps the row detached. The parent only supplies layout parameters for it
        // here.
        val view = layoutInflater.inflate(com.ocd.salesbee.R.layout.promotion_details_feedback_item, parent, false)
        // Tracks the view being looked up, so a missing one can be reported by name.
        var missingId = com.ocd.salesbee.R.id.negative_button
        val negativeButton = view.findViewById<MaterialButton>(com.ocd.salesbee.R.id.negative_button)
        if (negativeButton != null) {
            missingId = com.ocd.salesbee.R.id.positive_button
            val positiveButton = view.findViewById<MaterialButton>(com.ocd.salesbee.R.id.positive_button)
            if (positiveButton != null) {
                // The layout root must be a ConstraintLayout, or this cast throws
                // ClassCastException.
                return PromotionDetailsFeedbackItemBinding(view as ConstraintLayout, negativeButton, positiveButton)
            }
        }
        // This is reached only after a failed lookup, and missingId then holds the ID of the view
        // that was not found.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
