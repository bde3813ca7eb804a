/*
 * Binds a challan button row, and on every bind it sets the whole row's click listener from the
 * pay-order callback and the holder.
 */
package com.velvinor.partner.feature_order.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.feature_order.databinding.OrdersChallanButtonItemViewBinding
import com.velvinor.partner.feature_order.model.OrdersChallanButtonItem

class ChallanButtonItemBindBlock(
    private val holder: AdapterDelegateViewBindingViewHolder<OrdersChallanButtonItem, OrdersChallanButtonItemViewBinding>,
    private val onPayOrderClicked: (orderId: Int) -> Unit
) : (List<Any>) -> Unit {

    override fun invoke(payloads: List<Any>) {
        // setOnClickListener replaces any earlier listener, so rebinding a recycled holder leaves
        // only one listener on the row.
        holder.binding.rootView.setOnClickListener(
            ChallanButtonClickListener(onPayOrderClicked, holder)
        )
    }
}
