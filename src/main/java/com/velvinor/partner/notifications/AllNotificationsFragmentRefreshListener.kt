/*
 * Pull-to-refresh on the all-notifications list asks the view model to reload every notification.
 */
package com.velvinor.partner.notifications

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

internal class AllNotificationsFragmentRefreshListener constructor(private val fragment: AllNotificationsFragment) :
    SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.viewModel.loadAllNotifications()
    }

}
