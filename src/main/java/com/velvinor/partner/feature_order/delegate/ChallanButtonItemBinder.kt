/*
 * Sets up a challan button holder by registering a bind block that carries this holder and the
 * pay-order callback.
 */
package com.velvinor.partner.feature_order.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.feature_order.databinding.OrdersChallanButtonItemViewBinding
import com.velvinor.partner.feature_order.model.OrdersChallanButtonItem

class ChallanButtonItemBinder(private val onPayOrderClicked: (orderId: Int) -> Unit) :
    (AdapterDelegateViewBindingViewHolder<OrdersChallanButtonItem, OrdersChallanButtonItemViewBinding>) -> Unit {

    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<OrdersChallanButtonItem, OrdersChallanButtonItemViewBinding>) {
        // bind only registers the block, and the adapter-delegates library runs it each time this
        // holder is bound to an item.
        holder.bind(ChallanButtonItemBindBlock(holder, onPayOrderClicked))
    }
}
