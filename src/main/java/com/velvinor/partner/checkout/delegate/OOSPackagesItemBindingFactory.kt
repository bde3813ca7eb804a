/*
 * Inflates the out-of-stock packages row by hand and builds its binding, checking that each
 * required child view exists. Lookups run in a fixed order: bellIcon, head, information_text,
 * information_view, packages_list. The first view found missing ends the chain, and its resource
 * name goes into the thrown exception. The root view is cast to ConstraintLayout, so the layout's
 * root must be one.
 */
package com.velvinor.partner.checkout.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.ocd.salesbee.R
import com.velvinor.partner.checkout.databinding.OrderSummaryOosPackagesItemBinding

object OOSPackagesItemBindingFactory : (LayoutInflater, ViewGroup) -> OrderSummaryOosPackagesItemBinding {

    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): OrderSummaryOosPackagesItemBinding {
        // Passing false for attachToRoot uses the parent only for layout params and leaves adding
        // the row to the RecyclerView.
        val view = inflater.inflate(R.layout.order_summary_oos_packages_item, parent, false)
        // Tracks the id of the child view that is looked up next, for the error message.
        var missingId = R.id.bellIcon
        val bellIcon = view.findViewById<AppCompatImageView>(R.id.bellIcon)
        // Each successful check moves missingId to the next view before that view is looked up, so
        // on falling out of the chain it names exactly the view that was null; e.g. if head is
        // missing, missingId is R.id.head.
        if (bellIcon != null) {
            missingId = R.id.head
            val head = view.findViewById<TextView>(R.id.head)
            if (head != null) {
                missingId = R.id.information_text
                val informationText = view.findViewById<AppCompatTextView>(R.id.information_text)
                if (informationText != null) {
                    missingId = R.id.information_view
                    val informationView = view.findViewById<MaterialCardView>(R.id.information_view)
                    if (informationView != null) {
                        missingId = R.id.packages_list
                        val packagesList = view.findViewById<RecyclerView>(R.id.packages_list)
                        if (packagesList != null) {
                            // Reached only when all five lookups returned non-null views.
                            return OrderSummaryOosPackagesItemBinding(
                                view as ConstraintLayout,
                                bellIcon,
                                head,
                                informationText,
                                informationView,
                                packagesList
                            )
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        // The throw happens while the row is being created, so a layout without one of these views
        // fails at creation rather than later during bind.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
