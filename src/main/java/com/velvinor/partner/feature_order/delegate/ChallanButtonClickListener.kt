/*
 * Sends the bound challan button item's order id to the pay callback on each tap.
 */
package com.velvinor.partner.feature_order.delegate

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.feature_order.model.OrdersChallanButtonItem

class ChallanButtonClickListener(
    private val onPayOrderClicked: (Int) -> Unit,
    private val holder: AdapterDelegateViewBindingViewHolder<*, *>,
) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        // The item is read at click time, so a recycled holder reports its current order.
        onPayOrderClicked((holder.item as OrdersChallanButtonItem).orderId)
    }
}
