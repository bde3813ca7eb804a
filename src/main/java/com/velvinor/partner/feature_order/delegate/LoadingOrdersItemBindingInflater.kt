/*
 * Inflates the loading row's view binding from an inflater and its parent view group.
 */
package com.velvinor.partner.feature_order.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvinor.partner.feature_order.databinding.LoadingItemViewBinding

internal object LoadingOrdersItemBindingInflater : (LayoutInflater, ViewGroup) -> LoadingItemViewBinding {
    /**
     * Passing false uses the parent only for layout params; the adapter attaches the view itself.
     */
    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup): LoadingItemViewBinding =
        LoadingItemViewBinding.inflate(
            layoutInflater,
            parent,
            false
        )
}
