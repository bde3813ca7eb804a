/*
 * Inflates the amount row layout and builds its binding by hand, after checking that both text
 * views exist. If either is absent, inflation stops with a NullPointerException that names the
 * missing view's resource.
 */
package com.velvinor.partner.feature_order.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ocd.salesbee.R
import com.velvinor.partner.feature_order.databinding.OrdersAmountItemViewBinding

internal object OrdersAmountItemBindingInflater : (LayoutInflater, ViewGroup) -> OrdersAmountItemViewBinding {
    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup): OrdersAmountItemViewBinding {
        // The root is cast to ConstraintLayout below, so the layout's root must be one.
        val view: View = layoutInflater.inflate(R.layout.orders_amount_item_view, parent, false)
        // Tracks the view looked up last, so a missing one can be named
        var missingId = R.id.order_amount
        val orderAmount = view.findViewById<TextView>(R.id.order_amount)
        if (orderAmount != null) {
            // Moves the name forward before the next lookup, so a failure here reports the label
            // and not the amount.
            missingId = R.id.order_amount_label
            val orderAmountLabel = view.findViewById<TextView>(R.id.order_amount_label)
            if (orderAmountLabel != null) {
                return OrdersAmountItemViewBinding(view as ConstraintLayout, orderAmount, orderAmountLabel)
            }
        }
        // If order_amount is found but order_amount_label is not, missingId holds the label's ID
        // at this point.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
