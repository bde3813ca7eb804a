/*
 * Fills the filtered-empty row's message with a formatted string whose argument is the label of
 * the status the list is filtered by.
 */
package com.velvinor.partner.feature_order.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.ocd.salesbee.R
import com.velvinor.partner.feature_order.databinding.OrdersEmptyItemViewBinding
import com.velvinor.partner.feature_order.model.OrdersFilteredEmptyItem

class FilteredEmptyOrdersItemBindBlock(
    private val holder: AdapterDelegateViewBindingViewHolder<OrdersFilteredEmptyItem, OrdersEmptyItemViewBinding>
) : (List<Any>) -> Unit {

    override fun invoke(payloads: List<Any>) {
        // The inner getString resolves the status label first, and the outer one formats that
        // label into the message template.
        holder.binding.message.text = holder.getString(
            R.string.orders_filtered_empty_message,
            holder.getString(
                // Status label picked by the position of the filter status in OrderStatus
                when (holder.item.filterOrderStatus.ordinal) {
                    // The mapping depends on the status enum's declaration order: ordinal 2, for
                    // example, gives the pending label. Reordering or inserting constants shifts
                    // every label, and any ordinal above 5 throws NoWhenBranchMatchedException
                    // during bind.
                    0 -> R.string.challan_status_everything
                    1 -> R.string.challan_status_pending_approval
                    2 -> R.string.challan_status_pending
                    3 -> R.string.challan_status_cancelled
                    4 -> R.string.challan_status_review
                    5 -> R.string.challan_status_shipped
                    else -> throw NoWhenBranchMatchedException()
                }
            )
        )
    }
}
