/*
 * Creates the challan button row's binding by inflating its layout directly and wrapping the
 * inflated view.
 */
package com.velvinor.partner.feature_order.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.android.material.button.MaterialButton
import com.ocd.salesbee.R
import com.velvinor.partner.feature_order.databinding.OrdersChallanButtonItemViewBinding

object ChallanButtonItemViewBindingFactory :
    (LayoutInflater, ViewGroup) -> OrdersChallanButtonItemViewBinding {

    override fun invoke(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): OrdersChallanButtonItemViewBinding {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val view = layoutInflater.inflate(R.layout.orders_challan_button_item_view, parent, false)
        // The cast requires the layout's root to be a MaterialButton; any other root throws a
        // ClassCastException here.
        return OrdersChallanButtonItemViewBinding(view as MaterialButton)
    }
}
