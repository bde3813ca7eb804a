/*
 * Inflates the empty-orders row through the generated binding, not attached to the parent, because
 * the RecyclerView adds rows itself.
 */
package com.velvinor.partner.feature_order.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvinor.partner.feature_order.databinding.OrdersEmptyItemViewBinding

object EmptyOrdersItemViewBindingFactory: (LayoutInflater, ViewGroup) -> OrdersEmptyItemViewBinding {

    override fun invoke(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
    ): OrdersEmptyItemViewBinding {
        return OrdersEmptyItemViewBinding.inflate(layoutInflater, parent, false)
    }

}
