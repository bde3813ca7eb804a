/*
 * Inflates the date row layout and builds its binding by looking up four text views in order:
 * date, date heading, order ID, ID heading. The first view not found ends the chain, and its
 * resource name goes into a NullPointerException. A layout change that drops or renames one of
 * these IDs therefore fails at inflation rather than at bind.
 */
package com.velvinor.partner.feature_order.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ocd.salesbee.R
import com.velvinor.partner.feature_order.databinding.OrdersDateItemViewBinding

internal object OrdersDateItemBindingInflater : (LayoutInflater, ViewGroup) -> OrdersDateItemViewBinding {
    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup): OrdersDateItemViewBinding {
        // The root is cast to ConstraintLayout below, so the layout's root must be one.
        val view: View = layoutInflater.inflate(R.layout.orders_date_item_view, parent, false)
        // Tracks the view looked up last, so a missing one can be named
        var missingId = R.id.order_date
        val orderDate = view.findViewById<TextView>(R.id.order_date)
        if (orderDate != null) {
            // Each step sets missingId before its lookup, so at the throw it names the first view
            // that was not found.
            missingId = R.id.order_date_head
            val orderDateHead = view.findViewById<TextView>(R.id.order_date_head)
            if (orderDateHead != null) {
                missingId = R.id.order_id
                val orderId = view.findViewById<TextView>(R.id.order_id)
                if (orderId != null) {
                    missingId = R.id.order_id_head
                    val orderIdHead = view.findViewById<TextView>(R.id.order_id_head)
                    if (orderIdHead != null) {
                        // The arguments follow the constructor's order; swapping these same-typed
                        // TextViews would still compile but would bind text to the wrong views.
                        return OrdersDateItemViewBinding(
                            view as ConstraintLayout,
                            orderDate,
                            orderDateHead,
                            orderId,
                            orderIdHead
                        )
                    }
                }
            }
        }
        // For example, if the date and its heading are found but order_id is not, missingId is
        // order_id and the message names that resource.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
