/*
 * Pushes each new orders list into the history adapter and ends the swipe-to-refresh spinner that
 * OrdersRefreshListener's reload starts.
 */
package com.velvinor.partner.feature_order

import com.velvinor.partner.feature_order.model.OrdersItem

import androidx.lifecycle.Observer

class OrdersHistoryListObserver(private val fragment: OrdersHistoryFragment) :
    Observer<List<OrdersItem>> {
    override fun onChanged(t: List<OrdersItem>) {
        fragment.adapter.updateItems(t)
        fragment.binding.swipeToRefresh.isRefreshing = false
    }

}
