/*
 * Pull-to-refresh on the order list asks the view model to reload only order notifications.
 */
package com.velvinor.partner.notifications

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

internal class OrderNotificationsFragmentRefreshListener constructor(
    private val fragment: OrderNotificationsFragment
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.viewModel.loadOrderNotifications()
    }

}
