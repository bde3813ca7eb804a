/*
 * Inflates the paid-order row binding without attaching it to the parent, because the list
 * attaches item views itself. One shared instance serves every call.
 */
package com.velvinor.partner.feature_order.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvinor.partner.feature_order.databinding.PayedOrdersItemViewBinding

object PaidOrderItemViewBinder: (LayoutInflater, ViewGroup) -> PayedOrdersItemViewBinding  {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): PayedOrdersItemViewBinding {
        return PayedOrdersItemViewBinding.inflate(inflater, parent, false)
    }
}
