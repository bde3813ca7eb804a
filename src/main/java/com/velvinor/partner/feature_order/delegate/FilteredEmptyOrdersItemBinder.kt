/*
 * Reuses the empty-orders layout for the filtered case: when the holder is created it hides the
 * start-shopping button, sets a fixed title and registers the bind block that writes the
 * status-specific message.
 */
package com.velvinor.partner.feature_order.delegate

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.ocd.salesbee.R
import com.velvinor.partner.feature_order.databinding.OrdersEmptyItemViewBinding
import com.velvinor.partner.feature_order.model.OrdersFilteredEmptyItem

object FilteredEmptyOrdersItemBinder: (AdapterDelegateViewBindingViewHolder<OrdersFilteredEmptyItem, OrdersEmptyItemViewBinding>) -> Unit {

    override fun invoke(
        holder: AdapterDelegateViewBindingViewHolder<OrdersFilteredEmptyItem, OrdersEmptyItemViewBinding>
    ) {
        // GONE rather than INVISIBLE, so the hidden button takes up no layout space.
        holder.binding.startShoppingButton.visibility = View.GONE
        holder.binding.title.setText(R.string.orders_filtered_empty_title)
        holder.bind(FilteredEmptyOrdersItemBindBlock(holder))
    }

}
