/*
 * Sets up a loading row's view holder, which binds nothing because the loading row shows no item
 * data.
 */
package com.velvinor.partner.feature_order.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.feature_order.databinding.LoadingItemViewBinding
import com.velvinor.partner.feature_order.model.OrdersLoadingItem

internal object LoadingOrdersItemHolderInit : (AdapterDelegateViewBindingViewHolder<OrdersLoadingItem, LoadingItemViewBinding>) -> Unit {
    /**
     * No bind action is registered, so binding a loading item leaves the view exactly as inflated.
     */
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<OrdersLoadingItem, LoadingItemViewBinding>) = Unit
}
