package com.velvinor.partner.feature_order

import androidx.lifecycle.Observer

class OrdersHistoryListObserver(private val fragment: OrdersHistoryFragment) :
    Observer<List<OrdersItemsItem>> {
    override fun onChanged(t: List<OrdersItemsItem>) {
        fragment.adapter.updateItems(t)
        // Stops the pull-to-refresh spinner on every update, including an empty list.
        fragment.binding.swipeToRefresh.isRefreshing = false
    }

}
