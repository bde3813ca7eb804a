/*
 * Builds the binding for a farmer request row by inflating its layout and finding six required
 * children in a fixed order: confirm button, confirm progress, head, message, product items and
 * time. Each lookup runs only after the previous one succeeded and first records its id in
 * missingId. The chain therefore stops at the first absent view, and the thrown
 * NullPointerException names that view.
 */
package com.velvinor.partner.notifications.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.ocd.salesbee.R
import com.velvinor.partner.notifications.databinding.NotificationFarmerRequestItemBinding
import com.velvinor.partner.notifications.ui.FarmerRequestProductsViewGroup

internal object FarmerRequestBindingFactory :
    (@JvmSuppressWildcards LayoutInflater, @JvmSuppressWildcards ViewGroup) -> @JvmSuppressWildcards NotificationFarmerRequestItemBinding {

    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): NotificationFarmerRequestItemBinding {
        // Passing false keeps the row detached; the parent only supplies layout parameters and the
        // adapter attaches the row later.
        val view = inflater.inflate(R.layout.notification_farmer_request_item, parent, false)
        // Tracks the id of the child view being looked up, for the error message
        var missingId = R.id.confirm_button
        val confirmButton = view.findViewById<MaterialButton>(R.id.confirm_button)
        if (confirmButton != null) {
            missingId = R.id.confirm_progress
            val confirmProgress = view.findViewById<CircularProgressIndicator>(R.id.confirm_progress)
            if (confirmProgress != null) {
                missingId = R.id.head
                val head = view.findViewById<TextView>(R.id.head)
                if (head != null) {
                    missingId = R.id.message
                    val message = view.findViewById<TextView>(R.id.message)
                    if (message != null) {
                        missingId = R.id.product_items
                        val productItems = view.findViewById<FarmerRequestProductsViewGroup>(R.id.product_items)
                        if (productItems != null) {
                            missingId = R.id.time
                            val time = view.findViewById<TextView>(R.id.time)
                            if (time != null) {
                                // Reached only when all six views exist. If the layout's root is
                                // not a ConstraintLayout, the cast throws a ClassCastException
                                // instead.
                                return NotificationFarmerRequestItemBinding(
                                    view as ConstraintLayout,
                                    confirmButton,
                                    confirmProgress,
                                    head,
                                    message,
                                    productItems,
                                    time
                                )
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry name. For example, a missing time
        // view is reported as the package followed by id/time.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
