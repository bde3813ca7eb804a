/*
 * Forwards each notification count item unchanged to the view model's notificationCountItemFlow.
 * Null values are passed on as they are, not filtered out.
 */
package com.velvinor.partner.home

import com.velvinor.partner.home.model.HomeNotificationCountItem
import kotlinx.coroutines.flow.FlowCollector

class NotificationCountItemCollector(
    private val viewModel: HomeViewModel
) : FlowCollector<HomeNotificationCountItem?> {
    override suspend fun emit(value: HomeNotificationCountItem?) {
        viewModel.notificationCountItemFlow.emit(value)
    }
}
