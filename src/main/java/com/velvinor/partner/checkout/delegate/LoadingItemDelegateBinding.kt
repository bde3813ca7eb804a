/*
 * Setup step for loading row holders. It registers the no-op bind callback, so binding a loading
 * item changes nothing in its view.
 */
package com.velvinor.partner.checkout.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.checkout.databinding.OrderSummaryLoadingItemBinding
import com.velvinor.partner.checkout.model.OrderSummaryLoadingItem

val LoadingItemDelegateBinding = {
    holder: AdapterDelegateViewBindingViewHolder<OrderSummaryLoadingItem, OrderSummaryLoadingItemBinding> ->
    holder.bind(LoadingItemBindEmpty)
}
