/*
 * Inflates the package-row binding against the parent for layout parameters but without attaching
 * it, since RecyclerView adds item views to the parent itself.
 */
package com.velvinor.partner.feature_order.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvinor.partner.feature_order.databinding.OrdersPackageItemViewBinding

internal object OrderPackageItemViewBinder : (LayoutInflater, ViewGroup) -> OrdersPackageItemViewBinding {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): OrdersPackageItemViewBinding {
        return OrdersPackageItemViewBinding.inflate(inflater, parent, false)
    }
}
