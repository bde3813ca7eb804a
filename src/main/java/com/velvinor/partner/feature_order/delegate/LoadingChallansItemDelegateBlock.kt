package com.velvinor.partner.feature_order.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.feature_order.databinding.LoadingItemViewBinding
import com.velvinor.partner.feature_order.model.ChallanLoadingItem

/**
 * Holds no state, so one shared instance serves every loading holder.
 */
internal object LoadingChallansItemDelegateBlock :
    (AdapterDelegateViewBindingViewHolder<ChallanLoadingItem, LoadingItemViewBinding>) -> Unit {
    override fun invoke(viewHolder: AdapterDelegateViewBindingViewHolder<ChallanLoadingItem, LoadingItemViewBinding>) {
        // The loading item shows a static layout and has nothing to bind.
    }
}
