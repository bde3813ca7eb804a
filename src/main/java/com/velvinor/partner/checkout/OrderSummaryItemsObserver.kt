/*
 * Replaces the order summary adapter's items with each emitted list. It computes a DiffUtil result
 * against the current contents first and dispatches it afterwards, so only changed rows are
 * redrawn.
 */
package com.velvinor.partner.checkout

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import com.velvinor.lib_ui.recycler_view.SimpleDiffCallback
import com.velvinor.partner.checkout.adapter.OrderSummaryItemsAdapter
import com.velvinor.partner.checkout.model.OrderSummaryItem

/**
 * Items in the list value observer
 */
internal class OrderSummaryItemsObserver(
    private val adapter: OrderSummaryItemsAdapter
) : Observer<List<OrderSummaryItem>> {

    override fun onChanged(newItems: List<OrderSummaryItem>) {
        // The diff must come first, because clearing beforehand would make it compare against an
        // empty list.
        val diffResult = DiffUtil.calculateDiff(SimpleDiffCallback.Default(adapter.itemList, newItems))
        adapter.itemList.clear()
        adapter.itemList.addAll(newItems)
        diffResult.dispatchUpdatesTo(adapter)
    }

}
