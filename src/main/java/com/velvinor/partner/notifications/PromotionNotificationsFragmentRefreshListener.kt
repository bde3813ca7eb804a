/*
 * Pull-to-refresh on the promotions list asks the view model to reload only promotion
 * notifications.
 */
package com.velvinor.partner.notifications

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

internal class PromotionNotificationsFragmentRefreshListener constructor(
    private val fragment: PromotionNotificationsFragment,
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.viewModel.loadPromotionNotifications()
    }

}
