/*
 * Inflates the same empty-orders binding the unfiltered empty row uses, without attaching it to
 * the parent, so both empty states share one layout.
 */
package com.velvinor.partner.feature_order.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvinor.partner.feature_order.databinding.OrdersEmptyItemViewBinding

object FilteredEmptyOrdersItemViewBindingFactory: (LayoutInflater, ViewGroup) -> OrdersEmptyItemViewBinding {

    override fun invoke(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
    ): OrdersEmptyItemViewBinding {
        return OrdersEmptyItemViewBinding.inflate(layoutInflater, parent, false)
    }
}
