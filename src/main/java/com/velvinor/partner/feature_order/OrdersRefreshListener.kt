/*
 * On swipe-to-refresh, asks the view model to reload orders; the list observer later stops the
 * spinner.
 */
package com.velvinor.partner.feature_order

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class OrdersRefreshListener(private val fragment: OrdersHistoryFragment) :
    SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.viewModel.loadOrders()
    }

}
