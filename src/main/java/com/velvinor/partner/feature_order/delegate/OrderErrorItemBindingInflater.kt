package com.velvinor.partner.feature_order.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvinor.partner.feature_order.databinding.NoDataErrorViewBinding

/**
 * Inflates with attach false because the RecyclerView adds each row to the parent itself.
 */
internal object OrderErrorItemBindingInflater : (LayoutInflater, ViewGroup) -> NoDataErrorViewBinding {
    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup): NoDataErrorViewBinding =
        NoDataErrorViewBinding.inflate(
            layoutInflater,
            parent,
            false
        )
}
