package com.velvinor.partner.feature_order.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvinor.partner.feature_order.databinding.PayedOrdersItemViewBinding

object PaidOrderItemViewBinder: (LayoutInflater, ViewGroup) -> PayedOrdersItemViewBinding  {

    override fun invoke(p1: LayoutInflater, p2: ViewGroup): PayedOrdersItemViewBinding {
        // attachToParent is false because the RecyclerView attaches the row itself. The parent
        // only supplies layout params.
        return PayedOrdersItemViewBinding.inflate(p1, p2, false)
    }
}
