/*
 * Refreshes the nested package list when an available-item row is bound by showing only the bound
 * item's packages that are not out of stock, then redrawing the whole list.
 */
package com.velvinor.partner.checkout.delegate

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.checkout.databinding.OrderSummaryAvailableItemBinding
import com.velvinor.partner.checkout.model.OrderSummaryAvailableItem

class AvailableItemBindAction(
  private val itemsAdapter: ListDelegationAdapter<List<Any>>,
  private val holder: AdapterDelegateViewBindingViewHolder<OrderSummaryAvailableItem, OrderSummaryAvailableItemBinding>,
) : Function1<List<Any>, Unit> {
  override fun invoke(it: List<Any>) {
    // The payload list passed in is not read; items always come from the currently bound
    // holder.item.
    itemsAdapter.items = holder.item.packages.filterNot { it.isOutOfStock }
    itemsAdapter.notifyDataSetChanged()
  }
}
