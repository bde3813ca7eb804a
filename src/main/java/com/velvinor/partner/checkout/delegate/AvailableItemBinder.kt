/*
 * Sets up each available-item row once, when its holder is created. It builds a nested adapter
 * with one product-item delegate and attaches it to the row's packages list with a vertical layout
 * and grey dividers. It then registers a bind action that refills that adapter on every bind. The
 * divider predicate and the bind action share this one adapter, so the divider check reads the
 * same item count the bind action just set.
 */
package com.velvinor.partner.checkout.delegate

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.ocd.salesbee.R
import com.velvinor.lib_ui.recycler_view.SimpleDividerItemDecoration
import com.velvinor.partner.checkout.databinding.OrderSummaryAvailableItemBinding
import com.velvinor.partner.checkout.model.OrderSummaryAvailableItem

object AvailableItemBinder
  : Function1<AdapterDelegateViewBindingViewHolder<OrderSummaryAvailableItem, OrderSummaryAvailableItemBinding>, Unit> {
  override fun invoke(holder: AdapterDelegateViewBindingViewHolder<OrderSummaryAvailableItem,
      OrderSummaryAvailableItemBinding>,) {
    val listItemDelegates: Array<AdapterDelegate<List<Any>>> = arrayOf(
      OrderSummaryItemsDelegateFactory.createProductItemDelegate()
    )

    val itemsAdapter = ListDelegationAdapter<List<Any>>(
      *listItemDelegates
    )

    val dividerItemDecoration = SimpleDividerItemDecoration(
      dividerColor = ContextCompat.getColor(holder.context, R.color.neutrals_grey_200),
      shouldDrawDivider = AvailableItemDividerPredicate(itemsAdapter)
    )
    holder.binding.packagesList.apply {
      layoutManager = LinearLayoutManager(context)
      adapter = itemsAdapter
      // The inner list is not meant to scroll on its own.
      isNestedScrollingEnabled = false
      addItemDecoration(dividerItemDecoration)
    }

    // bind only registers the action; it runs later, on each bind, after holder.item is set.
    holder.bind(AvailableItemBindAction(itemsAdapter, holder))
  }
}
